/*
 * Concrete binding for the edit fragment layout. A static table places four id views in slots 1–4
 * of a 5-slot array, and slot 0 holds the root FrameLayout. The constructor passes those slots to
 * the superclass in its parameter order: flDisableClick first, title bar last. Variable id 12 is
 * accepted but discarded, and nothing is observed, so executeBindings only clears the dirty flag.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.TitleBar;
import com.cf.jgpdf.modules.imgprocessing.edit.view.BottomGalleryLayout;
import com.cf.jgpdf.modules.imgprocessing.edit.viewmodel.ImgEditVM;

public class ImgFragmentEditBindingImpl extends ImgFragmentEditBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // These indexes must agree with the casts in the private constructor. For example,
    // fl_disable_click at 4 becomes the first argument, (FrameLayout) bindings[4].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.img_viewpager, 2);
    sViewsWithIds.put(R.id.img_btm_gallery, 3);
    sViewsWithIds.put(R.id.fl_disable_click, 4);
  }

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * A nonzero value means a rebind is pending; invalidateAll sets it to 2.
   */
  public long mDirtyFlags = -1L;

  public ImgFragmentEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 is the root plus the four mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ImgFragmentEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are registered, so onFieldChange never receives a callback.
    super(bindingComponent, root, 0, (FrameLayout) bindings[4], (BottomGalleryLayout) bindings[3], (ViewPager2) bindings[2], (TitleBar) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 2 only flags a full rebind; executeBindings clears it without inspecting bits.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (12 == variableId) {
      // the view model is accepted but not bound to any view
      ImgEditVM viewModel = (ImgEditVM) variable;
    }
    else {
      // Any id other than 12 is refused with false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view depends on data, so clearing the flag completes the bind.
      mDirtyFlags = 0;
    }
  }
}
