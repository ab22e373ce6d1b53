/*
 * Entry points for binding the dialog_receive_verify_vip layout, which exposes only its root
 * through getRoot(). The inflate overloads send the layout id and an optional component to
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already exists; those
 * without a component fall back to DataBindingUtil's default.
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
 * The dialog that confirms a VIP claim. No view is bound.
 */
public abstract class DialogReceiveVerifyVipBinding extends ViewDataBinding {

    /**
     * Keeps no view fields; the root is stored by the subclass.
     */
    protected DialogReceiveVerifyVipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogReceiveVerifyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReceiveVerifyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogReceiveVerifyVipBinding>inflateInternal(inflater, R.layout.dialog_receive_verify_vip, root, attachToRoot, component);
    }

    @NonNull
    public static DialogReceiveVerifyVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReceiveVerifyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogReceiveVerifyVipBinding>inflateInternal(inflater, R.layout.dialog_receive_verify_vip, null, false, component);
    }

    public static DialogReceiveVerifyVipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view inflated earlier from dialog_receive_verify_vip; the cast depends on that layout.
     */
    public static DialogReceiveVerifyVipBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogReceiveVerifyVipBinding) bind(component, view, R.layout.dialog_receive_verify_vip);
    }
}
