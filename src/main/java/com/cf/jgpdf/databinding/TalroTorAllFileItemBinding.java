/*
 * Declares the bindable AllFileItemVM for the doc_convert_all_file_item row layout and exposes no
 * view fields; the concrete subclass reaches its views through its own bound fields. Every inflate
 * and bind overload goes through ViewDataBinding with this layout id, using the default binding
 * component when none is passed. Subclasses supply setViewModel, which must store the model and
 * schedule a rebind.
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

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.talrotor.rennelor.AllFileItemVM;

/**
 * One row of the conversion file browser: a folder or a file with its icon, name and size.
 */
public abstract class TalroTorAllFileItemBinding extends ViewDataBinding {

    /**
     * Set only through the subclass setter; null until then, and getViewModel returns it as is.
     */
    @Bindable
    protected AllFileItemVM mViewModel;

    /**
     * The count passed here is the number of observable values the subclass may register.
     */
    protected TalroTorAllFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations keep the value in mViewModel, where getViewModel reads it.
     */
    public abstract void setViewModel(@Nullable AllFileItemVM viewModel);

    @Nullable
    public AllFileItemVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TalroTorAllFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TalroTorAllFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the row and adds it to root only when attachToRoot is true.
        return ViewDataBinding.<TalroTorAllFileItemBinding>inflateInternal(inflater, R.layout.doc_convert_all_file_item, root, attachToRoot, component);
    }

    @NonNull
    public static TalroTorAllFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TalroTorAllFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the row comes back unattached.
        return ViewDataBinding.<TalroTorAllFileItemBinding>inflateInternal(inflater, R.layout.doc_convert_all_file_item, null, false, component);
    }

    public static TalroTorAllFileItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TalroTorAllFileItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from doc_convert_all_file_item.
        return (TalroTorAllFileItemBinding) bind(component, view, R.layout.doc_convert_all_file_item);
    }
}
