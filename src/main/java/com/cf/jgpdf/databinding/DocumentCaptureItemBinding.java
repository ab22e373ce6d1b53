/*
 * Entry points for binding the document_capture_item layout, which exposes only its root through
 * getRoot(). The inflate overloads pass the layout id and an optional component to
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view; those without a
 * component use DataBindingUtil's default.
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
 * The first cell of the document grid: takes more pictures. The adapter sets its click.
 */
public abstract class DocumentCaptureItemBinding extends ViewDataBinding {

    /**
     * Stores no views; the subclass keeps the FrameLayout root.
     */
    protected DocumentCaptureItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DocumentCaptureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DocumentCaptureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DocumentCaptureItemBinding>inflateInternal(inflater, R.layout.document_capture_item, root, attachToRoot, component);
    }

    @NonNull
    public static DocumentCaptureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DocumentCaptureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DocumentCaptureItemBinding>inflateInternal(inflater, R.layout.document_capture_item, null, false, component);
    }

    public static DocumentCaptureItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an item view inflated earlier from document_capture_item; the cast expects that
     * layout.
     */
    public static DocumentCaptureItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (DocumentCaptureItemBinding) bind(component, view, R.layout.document_capture_item);
    }
}
