/*
 * Abstract binding for the compound-edit fragment layout. It holds the binding of the included
 * common-edit layout and a bindable ImgCompoundEditVM, and leaves setViewModel to a subclass.
 * inflate builds an instance through the default binding component.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.imgprocessing.edit.viewmodel.ImgCompoundEditVM;

public abstract class ImgFragmentCompoundEditBinding extends ViewDataBinding {
  @NonNull
  public final ImgEditCommLayoutBinding imgEditComm;

  @Bindable
  protected ImgCompoundEditVM mViewModel;

  public ImgFragmentCompoundEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImgEditCommLayoutBinding imgEditComm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEditComm = imgEditComm;
    // Registers the include as a child binding, so pending bindings on this binding also run the
    // child's.
    setContainedBinding(this.imgEditComm);
  }

  public abstract void setViewModel(@Nullable ImgCompoundEditVM viewModel);

  @Nullable
  public ImgCompoundEditVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ImgFragmentCompoundEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached root, which the caller must add
    // to a container itself.
    return ViewDataBinding.<ImgFragmentCompoundEditBinding>inflateInternal(inflater, R.layout.img_fragment_compound_edit, null, false, DataBindingUtil.getDefaultComponent());
  }
}
