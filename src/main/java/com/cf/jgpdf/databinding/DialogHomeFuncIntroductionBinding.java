/*
 * Entry points for binding the dialog_home_func_introduction layout. No child view is exposed,
 * only the root through getRoot(). The inflate overloads pass the layout id and an optional
 * component to ViewDataBinding.inflateInternal, the bind overloads wrap a view that already
 * exists, and each overload without a component uses DataBindingUtil's default.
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
 * The introduction dialog of a home function. No view is bound.
 */
public abstract class DialogHomeFuncIntroductionBinding extends ViewDataBinding {

    /**
     * Holds no view fields; the subclass keeps the root itself.
     */
    protected DialogHomeFuncIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogHomeFuncIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHomeFuncIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogHomeFuncIntroductionBinding>inflateInternal(inflater, R.layout.dialog_home_func_introduction, root, attachToRoot, component);
    }

    @NonNull
    public static DialogHomeFuncIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHomeFuncIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogHomeFuncIntroductionBinding>inflateInternal(inflater, R.layout.dialog_home_func_introduction, null, false, component);
    }

    public static DialogHomeFuncIntroductionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses a view already inflated from this layout; the cast relies on the layout id matching.
     */
    public static DialogHomeFuncIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogHomeFuncIntroductionBinding) bind(component, view, R.layout.dialog_home_func_introduction);
    }
}
