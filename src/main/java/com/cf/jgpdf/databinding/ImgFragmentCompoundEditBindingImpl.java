/*
 * Concrete binding for the compound-edit layout, whose root view includes img_edit_comm_layout.
 * mapBindings fills a 2-slot array: root at 0, include binding at 1. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each also act on that included
 * binding. The view model arrives through variable id 12 and is stored, but no expression reads
 * it, so executeBindings only clears flags and runs the child.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.imgprocessing.edit.viewmodel.ImgCompoundEditVM;

public class ImgFragmentCompoundEditBindingImpl extends ImgFragmentCompoundEditBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The size 2 matches the binding slots: root and include. setIncludes(0, ...) says the include
    // sits inside the view at slot 0 and its binding lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"img_edit_comm_layout"},
        new int[] {1},
        new int[] {R.layout.img_edit_comm_layout});
    // Only the include is mapped; no plain view is looked up by id.
    sViewsWithIds = null;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bit 0 is set when the included binding reports a change; invalidateAll writes 4 (bit 2). Any
   * nonzero value means work is pending.
   */
  public long mDirtyFlags = -1L;

  public ImgFragmentCompoundEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: index 0 for the root, index 1 for the included binding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ImgFragmentCompoundEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount 1 gives one observable slot, index 0, which is used for the included
    // imgEditComm.
    super(bindingComponent, root, 1, (ImgEditCommLayoutBinding) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 4 only marks a full rebind; executeBindings clears it without testing bits.
      mDirtyFlags = 4;
    }
    // Invalidating the child as well makes both layouts rebind in the same pass.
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
    // The binding counts as pending while the child is, even when this binding's own flags are
    // zero.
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
      setViewModel((ImgCompoundEditVM) variable);
    }
    else {
      // Any other id returns false, telling the caller this binding did not take the variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ImgCompoundEditVM viewModel) {
    // No dirty bit is set and no rebind is requested, so assigning a view model triggers no
    // binding pass.
    this.mViewModel = viewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable; any other slot falls through to false.
    switch (localFieldId) {
      case 0 :
        ImgEditCommLayoutBinding changedLayout = (ImgEditCommLayoutBinding) object;
        return setCommLayoutDirty(fieldId);
    }
    return false;
  }

  public final boolean setCommLayoutDirty(int fieldId) {
    // Only fieldId 0 marks the layout dirty; other property ids leave the flags untouched and
    // return false.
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
    // Flags are cleared first, then executeBindingsOn runs the included binding's pending work.
    executeBindingsOn(imgEditComm);
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same lifecycle owner, so lifecycle-aware observers in the include follow
    // this fragment.
    imgEditComm.setLifecycleOwner(lifecycleOwner);
  }
}
