/*
 * Binding type for the archive_activity layout; it exposes no views as fields, only its root
 * through the base class. The inflate overloads differ in whether a parent and a binding component
 * are given. A missing component falls back to DataBindingUtil's default, and the overloads
 * without a parent inflate the layout detached with attachToRoot false. bind wraps a view already
 * inflated from that layout and casts the result to this type.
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
 * The archive screen: a container that holds the ArchiveFragment.
 */
public abstract class ArchiveActivityBinding extends ViewDataBinding {

    protected ArchiveActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ArchiveActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArchiveActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ArchiveActivityBinding>inflateInternal(inflater, R.layout.archive_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ArchiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArchiveActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ArchiveActivityBinding>inflateInternal(inflater, R.layout.archive_activity, null, false, component);
    }

    public static ArchiveActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ArchiveActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root inflated from archive_activity, since the result is cast to
        // this type.
        return (ArchiveActivityBinding) bind(component, view, R.layout.archive_activity);
    }
}
