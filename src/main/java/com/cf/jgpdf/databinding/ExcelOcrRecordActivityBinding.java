/*
 * Abstract binding for the table records screen. It exposes the list, the empty-state text, the
 * tab bar and the title bar, and holds the bindable ExcelOcrRecordVM. The concrete subclass
 * implements setVm to store the vm and schedule a rebind. The layout reads the vm's items,
 * adapter, item binding and empty flag. The static overloads inflate or bind
 * excel_ocr_record_activity, using DataBindingUtil's default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.TitleBar;
import com.cf.jgpdf.common.ui.widget.slidenavigate.SlideNavigationBar;
import com.cf.jgpdf.modules.excelocr.excelocrrecord.ExcelOcrRecordVM;

/**
 * The table records screen: title, path bar, the list of stored tables and its empty state, from
 * the vm.
 */
public abstract class ExcelOcrRecordActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final SlideNavigationBar tabBar;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Protected so the subclass can read it during executeBindings; it is null until setVm is
     * called.
     */
    @Bindable
    protected ExcelOcrRecordVM mVm;

    /**
     * The subclass passes a local field count of 2, one slot each for the vm's observed items list
     * and empty flag.
     */
    protected ExcelOcrRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , TextView emptyView
            , SlideNavigationBar tabBar
            , TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.tabBar = tabBar;
        this.titleBar = titleBar;
    }

    /**
     * Implementations store the vm, mark it dirty and request a rebind, so views refresh on the
     * next pass rather than at once.
     */
    public abstract void setVm(@Nullable ExcelOcrRecordVM vm);

    @Nullable
    public ExcelOcrRecordVM getVm() {
        // Returns the last value given to setVm, which may be null.
        return mVm;
    }

    @NonNull
    public static ExcelOcrRecordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExcelOcrRecordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates excel_ocr_record_activity into root and casts the created binding; attachToRoot
        // decides whether the new view is added to root.
        return ViewDataBinding.<ExcelOcrRecordActivityBinding>inflateInternal(inflater, R.layout.excel_ocr_record_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ExcelOcrRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExcelOcrRecordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attaching, leaving placement of the root to the caller.
        return ViewDataBinding.<ExcelOcrRecordActivityBinding>inflateInternal(inflater, R.layout.excel_ocr_record_activity, null, false, component);
    }

    public static ExcelOcrRecordActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ExcelOcrRecordActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from excel_ocr_record_activity.
        return (ExcelOcrRecordActivityBinding) bind(component, view, R.layout.excel_ocr_record_activity);
    }
}
