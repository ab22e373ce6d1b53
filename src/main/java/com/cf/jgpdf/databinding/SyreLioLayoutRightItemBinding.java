/*
 * Typed holder for the icon, subtitle and title views of free_vip_layout_right_item, plus static
 * factories. Every factory ends in ViewDataBinding with this layout id. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent(), and bind casts the result to this type.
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
 * One VIP right: icon, title and subtitle. RightListAdapter sets them.
 */
public abstract class SyreLioLayoutRightItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView syreLioRightIvIcon;

    @NonNull
    public final TextView syreLioRightTvSubtitle;

    @NonNull
    public final TextView syreLioRightTvTitle;

    /**
     * Parameter order is icon, subtitle, title. The two TextViews share a type, so a subclass that
     * swaps them would compile but put the title text in the subtitle view.
     */
    protected SyreLioLayoutRightItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView syreLioRightIvIcon
            , TextView syreLioRightTvSubtitle
            , TextView syreLioRightTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.syreLioRightIvIcon = syreLioRightIvIcon;
        this.syreLioRightTvSubtitle = syreLioRightTvSubtitle;
        this.syreLioRightTvTitle = syreLioRightTvTitle;
    }

    @NonNull
    public static SyreLioLayoutRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SyreLioLayoutRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // For adapter rows, pass the parent with attachToRoot false, so the row gets layout params
        // but is not added twice.
        return ViewDataBinding.<SyreLioLayoutRightItemBinding>inflateInternal(inflater, R.layout.free_vip_layout_right_item, root, attachToRoot, component);
    }

    @NonNull
    public static SyreLioLayoutRightItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SyreLioLayoutRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to a null root and false: the row comes back unattached and without parent
        // layout params.
        return ViewDataBinding.<SyreLioLayoutRightItemBinding>inflateInternal(inflater, R.layout.free_vip_layout_right_item, null, false, component);
    }

    public static SyreLioLayoutRightItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SyreLioLayoutRightItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated free_vip_layout_right_item. Otherwise the result is
        // not of this binding's layout.
        return (SyreLioLayoutRightItemBinding) bind(component, view, R.layout.free_vip_layout_right_item);
    }
}
