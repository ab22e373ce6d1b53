/*
 * Gives typed access to five views of the document_grid_item layout and holds one bindable value,
 * mSelectionMode. The inflate and bind overloads reach ViewDataBinding like the other bindings,
 * defaulting the component through DataBindingUtil. A subclass passes the views into the protected
 * constructor and implements setSelectionMode, while getSelectionMode reads back the stored value.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

/**
 * One picture of the document grid: the picture, its check box (shown in selection mode) and
 * the recognized and table badges. The adapter fills it in; selectionMode shows the check box.
 */
public abstract class DocumentGridItemBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox documentItemCheckbox;

    @NonNull
    public final ImageView documentGridImg;

    @NonNull
    public final FrameLayout documentItemView;

    @NonNull
    public final TextView excelFinish;

    @NonNull
    public final TextView scanCompleteTxt;

    @Bindable
    protected Boolean mSelectionMode;

    /**
     * Views come in the subclass's cast order and are assigned once to final fields.
     */
    protected DocumentGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox documentItemCheckbox
            , ImageView documentGridImg
            , FrameLayout documentItemView
            , TextView excelFinish
            , TextView scanCompleteTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.documentItemCheckbox = documentItemCheckbox;
        this.documentGridImg = documentGridImg;
        this.documentItemView = documentItemView;
        this.excelFinish = excelFinish;
        this.scanCompleteTxt = scanCompleteTxt;
    }

    /**
     * Abstract so the concrete binding can store the value and mark its dependent views for a
     * rebind.
     */
    public abstract void setSelectionMode(@Nullable Boolean selectionMode);

    @Nullable
    public Boolean getSelectionMode() {
        return mSelectionMode;
    }

    @NonNull
    public static DocumentGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DocumentGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DocumentGridItemBinding>inflateInternal(inflater, R.layout.document_grid_item, root, attachToRoot, component);
    }

    @NonNull
    public static DocumentGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DocumentGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DocumentGridItemBinding>inflateInternal(inflater, R.layout.document_grid_item, null, false, component);
    }

    public static DocumentGridItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an item view inflated from document_grid_item; the cast expects that layout, and a
     * view that already carries a binding tag gets it back.
     */
    public static DocumentGridItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (DocumentGridItemBinding) bind(component, view, R.layout.document_grid_item);
    }
}
