/*
 * Abstract binding for the edit fragment layout. It exposes a title bar, a ViewPager2, a bottom
 * gallery and a FrameLayout named flDisableClick as final fields, filled once by the constructor
 * from views that the subclass maps. inflate builds an instance through the default binding
 * component.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.TitleBar;
import com.cf.jgpdf.modules.imgprocessing.edit.view.BottomGalleryLayout;

public abstract class ImgFragmentEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDisableClick;

  @NonNull
  public final BottomGalleryLayout imgBtmGallery;

  @NonNull
  public final ViewPager2 imgViewpager;

  @NonNull
  public final TitleBar titleBar;

  public ImgFragmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDisableClick, BottomGalleryLayout imgBtmGallery, ViewPager2 imgViewpager,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The four views are assigned only here and never replaced, so the references stay valid for
    // the binding's lifetime.
    this.flDisableClick = flDisableClick;
    this.imgBtmGallery = imgBtmGallery;
    this.imgViewpager = imgViewpager;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ImgFragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached, so the caller adds it to its
    // container.
    return ViewDataBinding.<ImgFragmentEditBinding>inflateInternal(inflater, R.layout.img_fragment_edit, null, false, DataBindingUtil.getDefaultComponent());
  }
}
