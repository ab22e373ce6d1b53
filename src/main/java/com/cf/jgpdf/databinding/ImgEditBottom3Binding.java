/*
 * Declares the two view references and the view model slot for the img_edit_bottom_3 layout, and
 * offers the inflate and bind factories for it. A subclass's setViewModel stores the model in
 * mViewModel, and getViewModel returns that model, or null until one is set.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.imgprocessing.edit.viewmodel.ImgEditVM;

/**
 * Bottom bar of the certificate preview: full image (selected while the view model selects all)
 * and save.
 */
public abstract class ImgEditBottom3Binding extends ViewDataBinding {

    /**
     * ImgEditBottom3BindingImpl sets this view's selected state from the view model's selectAll
     * flag.
     */
    @NonNull
    public final TextView cancelView;

    /**
     * Filled from the view with id img_preview_save.
     */
    @NonNull
    public final TextView confirmView;

    /**
     * Written by setViewModel, which also marks the binding dirty and requests a rebind.
     */
    @Bindable
    protected ImgEditVM mViewModel;

    protected ImgEditBottom3Binding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView cancelView
            , TextView confirmView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = cancelView;
        this.confirmView = confirmView;
    }

    /**
     * Implementations store the model and request a rebind, so that the bound view picks up the
     * model's state.
     */
    public abstract void setViewModel(@Nullable ImgEditVM viewModel);

    @Nullable
    public ImgEditVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ImgEditBottom3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImgEditBottom3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every overload uses this layout. attachToRoot decides whether the new view is added to
        // root.
        return ViewDataBinding.<ImgEditBottom3Binding>inflateInternal(inflater, R.layout.img_edit_bottom_3, root, attachToRoot, component);
    }

    @NonNull
    public static ImgEditBottom3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImgEditBottom3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach; the caller places binding.getRoot() itself.
        return ViewDataBinding.<ImgEditBottom3Binding>inflateInternal(inflater, R.layout.img_edit_bottom_3, null, false, component);
    }

    public static ImgEditBottom3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImgEditBottom3Binding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the base class returns for this view and layout id.
        return (ImgEditBottom3Binding) bind(component, view, R.layout.img_edit_bottom_3);
    }
}
