/*
 * Abstract binding for the pager-edit layout. It holds the included common-edit binding, a filter
 * list, a micro-adjust view and the root RelativeLayout, and registers the include as a contained
 * child binding. inflate builds an instance through the default binding component. Unlike the
 * other edit layouts, the root view is exposed here as a public field.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.imgprocessing.edit.view.FilterListView;
import com.cf.jgpdf.modules.imgprocessing.edit.view.MicroAdjustView;

public abstract class ImgFragmentPagerEditBinding extends ViewDataBinding {
  @NonNull
  public final ImgEditCommLayoutBinding imgEditComm;

  @NonNull
  public final FilterListView imgEditFilterRecyclerview;

  @NonNull
  public final MicroAdjustView imgEditMcView;

  @NonNull
  public final RelativeLayout rootLayout;

  public ImgFragmentPagerEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImgEditCommLayoutBinding imgEditComm, FilterListView imgEditFilterRecyclerview,
      MicroAdjustView imgEditMcView, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned before setContainedBinding, so the registration receives the actual child rather
    // than a null field.
    this.imgEditComm = imgEditComm;
    // Registers imgEditComm as a child so its pending bindings run together with this binding's.
    setContainedBinding(this.imgEditComm);
    this.imgEditFilterRecyclerview = imgEditFilterRecyclerview;
    this.imgEditMcView = imgEditMcView;
    // The subclass passes slot 0, the outer RelativeLayout, here and keeps the inner one
    // separately as rootLayout2.
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ImgFragmentPagerEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached; the caller attaches it.
    return ViewDataBinding.<ImgFragmentPagerEditBinding>inflateInternal(inflater, R.layout.img_fragment_pager_edit, null, false, DataBindingUtil.getDefaultComponent());
  }
}
