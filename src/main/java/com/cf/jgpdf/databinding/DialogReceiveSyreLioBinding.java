/*
 * Entry points for binding the dialog_receive_free_vip layout, which exposes no child views, only
 * its root through getRoot(). The inflate overloads route the layout id and an optional component
 * to ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view; overloads
 * lacking a component use DataBindingUtil's default.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

/**
 * The dialog that offers free VIP to claim. No view is bound.
 */
public abstract class DialogReceiveSyreLioBinding extends ViewDataBinding {

    /**
     * No views are stored here; the subclass keeps the root.
     */
    protected DialogReceiveSyreLioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogReceiveSyreLioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReceiveSyreLioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogReceiveSyreLioBinding>inflateInternal(inflater, R.layout.dialog_receive_free_vip, root, attachToRoot, component);
    }

    @NonNull
    public static DialogReceiveSyreLioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReceiveSyreLioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogReceiveSyreLioBinding>inflateInternal(inflater, R.layout.dialog_receive_free_vip, null, false, component);
    }

    public static DialogReceiveSyreLioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from dialog_receive_free_vip; the cast expects that layout.
     */
    public static DialogReceiveSyreLioBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogReceiveSyreLioBinding) bind(component, view, R.layout.dialog_receive_free_vip);
    }
}
