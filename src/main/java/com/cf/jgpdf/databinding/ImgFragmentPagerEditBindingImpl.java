/*
 * Concrete binding for the pager-edit layout. mapBindings fills a 5-slot array: 0 the outer
 * RelativeLayout, 1 an inner RelativeLayout that holds the include, 2 the include binding, 3 the
 * filter list, 4 the micro-adjust view. The constructor passes these to the superclass and keeps
 * slot 1 as rootLayout2. Lifecycle calls are forwarded to the included binding. Variable id 12 is
 * accepted but unused, so only a change signal from the include or invalidateAll marks this
 * binding dirty.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.imgprocessing.edit.view.FilterListView;
import com.cf.jgpdf.modules.imgprocessing.edit.view.MicroAdjustView;
import com.cf.jgpdf.modules.imgprocessing.edit.viewmodel.ImgEditPagerVM;

public class ImgFragmentPagerEditBindingImpl extends ImgFragmentPagerEditBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // setIncludes(1, ...) places the include inside the view at slot 1, which becomes rootLayout2,
    // and stores its binding in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[] {"img_edit_comm_layout"},
        new int[] {2},
        new int[] {R.layout.img_edit_comm_layout});
    // The filter list and micro-adjust view are looked up by id into slots 3 and 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_edit_filter_recyclerview, 3);
    sViewsWithIds.put(R.id.img_edit_mc_view, 4);
  }

  @NonNull
  public final RelativeLayout rootLayout2;

  /**
   * Bit 0 is set when the include reports a change, and invalidateAll writes 4; any nonzero value
   * means pending.
   */
  public long mDirtyFlags = -1L;

  public ImgFragmentPagerEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ImgFragmentPagerEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot (index 0) is reserved for the include; slot 0 of the array becomes the
    // inherited rootLayout.
    super(bindingComponent, root, 1, (ImgEditCommLayoutBinding) bindings[2], (FilterListView) bindings[3], (MicroAdjustView) bindings[4], (RelativeLayout) bindings[0]);
    // rootLayout is assigned by the super constructor, so its tag can only be cleared after that
    // call.
    this.rootLayout.setTag(null);
    this.rootLayout2 = (RelativeLayout) bindings[1];
    this.rootLayout2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4;
    }
    // The child is invalidated too, so both rebind in one pass.
    imgEditComm.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending child keeps this binding pending, even with zero flags of its own.
    if (imgEditComm.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (12 == variableId) {
      // the view model is accepted but not bound to any view
      ImgEditPagerVM viewModel = (ImgEditPagerVM) variable;
    }
    else {
      // Unknown ids are refused with false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        ImgEditCommLayoutBinding changedLayout = (ImgEditCommLayoutBinding) object;
        // Slot 0 is the include registration; other slots are ignored.
        return setCommLayoutDirty(fieldId);
    }
    return false;
  }

  public final boolean setCommLayoutDirty(int fieldId) {
    // Only fieldId 0 sets bit 0; any other property id returns false with flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The included binding is executed after this binding's flags are cleared.
    executeBindingsOn(imgEditComm);
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include shares the fragment's lifecycle owner.
    imgEditComm.setLifecycleOwner(lifecycleOwner);
  }
}
