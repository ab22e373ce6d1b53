/*
 * Declares the bindable ConvertConfig for the doc_convert_card_item layout and exposes no view
 * fields. Every inflate and bind overload routes through ViewDataBinding with this layout id,
 * using the default binding component when none is passed. Subclasses implement setItem, which
 * must store the config and schedule a rebind so the card's picture and label follow it.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.convert.ConvertConfig;
import com.cf.jgpdf.R;

/**
 * One conversion card: its icon and name come from the ConvertConfig item.
 */
public abstract class TalroTorCardItemBinding extends ViewDataBinding {

    /**
     * Set only through the subclass setter; null until then, and getItem returns it unchanged.
     */
    @Bindable
    protected ConvertConfig mItem;

    /**
     * The count says how many observable values the subclass may register; it goes straight to
     * super.
     */
    protected TalroTorCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value in mItem, where getItem reads it.
     */
    public abstract void setItem(@Nullable ConvertConfig item);

    @Nullable
    public ConvertConfig getItem() {
        return mItem;
    }

    @NonNull
    public static TalroTorCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TalroTorCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is added to root only when attachToRoot is true.
        return ViewDataBinding.<TalroTorCardItemBinding>inflateInternal(inflater, R.layout.doc_convert_card_item, root, attachToRoot, component);
    }

    @NonNull
    public static TalroTorCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TalroTorCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the card comes back unattached.
        return ViewDataBinding.<TalroTorCardItemBinding>inflateInternal(inflater, R.layout.doc_convert_card_item, null, false, component);
    }

    public static TalroTorCardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TalroTorCardItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from doc_convert_card_item.
        return (TalroTorCardItemBinding) bind(component, view, R.layout.doc_convert_card_item);
    }
}
