/*
 * Holds the RecyclerView of the img_edit_filter_list_view layout and the factories that inflate or
 * bind it. Nothing here sets an adapter or a layout manager, so the code using it must set both on
 * imgRecyclerview.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.R;

/**
 * The horizontal list of filters hosted by FilterListView.
 */
public abstract class ImgEditFilterListViewBinding extends ViewDataBinding {

    /**
     * Filled from id img_recyclerview, in slot 1 of the subclass's array.
     */
    @NonNull
    public final RecyclerView imgRecyclerview;

    protected ImgEditFilterListViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView imgRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgRecyclerview = imgRecyclerview;
    }

    @NonNull
    public static ImgEditFilterListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImgEditFilterListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated FrameLayout root is added to root.
        return ViewDataBinding.<ImgEditFilterListViewBinding>inflateInternal(inflater, R.layout.img_edit_filter_list_view, root, attachToRoot, component);
    }

    @NonNull
    public static ImgEditFilterListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImgEditFilterListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach.
        return ViewDataBinding.<ImgEditFilterListViewBinding>inflateInternal(inflater, R.layout.img_edit_filter_list_view, null, false, component);
    }

    public static ImgEditFilterListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImgEditFilterListViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the base class returns for this view and layout id.
        return (ImgEditFilterListViewBinding) bind(component, view, R.layout.img_edit_filter_list_view);
    }
}
