/*
 * Holds the image and name views of the img_edit_filter_item layout and the factories that inflate
 * or bind it. No variable is bound, so callers set the picture and the text on these two fields
 * themselves.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

/**
 * One filter of the filter list: its preview and name.
 */
public abstract class ImgEditFilterItemBinding extends ViewDataBinding {

    /**
     * Filled from id img_filter_item_img.
     */
    @NonNull
    public final ImageView imgFilterItemImg;

    /**
     * Filled from id img_filter_item_name.
     */
    @NonNull
    public final TextView imgFilterItemName;

    protected ImgEditFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgFilterItemImg
            , TextView imgFilterItemName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFilterItemImg = imgFilterItemImg;
        this.imgFilterItemName = imgFilterItemName;
    }

    @NonNull
    public static ImgEditFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImgEditFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent with attachToRoot false gives the view that parent's layout parameters
        // without adding it, which RecyclerView adapters require.
        return ViewDataBinding.<ImgEditFilterItemBinding>inflateInternal(inflater, R.layout.img_edit_filter_item, root, attachToRoot, component);
    }

    @NonNull
    public static ImgEditFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImgEditFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout parameters that would come from a parent are not applied.
        return ViewDataBinding.<ImgEditFilterItemBinding>inflateInternal(inflater, R.layout.img_edit_filter_item, null, false, component);
    }

    public static ImgEditFilterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImgEditFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the base class returns for this view and layout id.
        return (ImgEditFilterItemBinding) bind(component, view, R.layout.img_edit_filter_item);
    }
}
