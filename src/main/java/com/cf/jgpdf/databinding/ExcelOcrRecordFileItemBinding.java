/*
 * Abstract binding for one stored-table row, holding its bindable ExcelOcrRecordItemVM. The layout
 * takes the row's icon, title, subtitle and click command from that vm. The concrete subclass
 * implements setVm to store the vm and schedule a rebind. The static overloads inflate or bind
 * excel_ocr_record_file_item, using DataBindingUtil's default component when none is given.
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
import com.cf.jgpdf.modules.excelocr.excelocrrecord.ExcelOcrRecordItemVM;

/**
 * One stored table: icon, title and time; a tap opens its preview.
 */
public abstract class ExcelOcrRecordFileItemBinding extends ViewDataBinding {

    /**
     * Null until setVm is called, and read by the subclass during executeBindings.
     */
    @Bindable
    protected ExcelOcrRecordItemVM mVm;

    /**
     * The subclass passes 0 because no observable fields are watched for a row.
     */
    protected ExcelOcrRecordFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the vm and request a rebind, so the row refreshes on the next binding
     * pass.
     */
    public abstract void setVm(@Nullable ExcelOcrRecordItemVM vm);

    @Nullable
    public ExcelOcrRecordItemVM getVm() {
        // Returns the last vm given to setVm, possibly null.
        return mVm;
    }

    @NonNull
    public static ExcelOcrRecordFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExcelOcrRecordFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row layout into root and casts the created binding; attachToRoot decides
        // whether the new view is added to root.
        return ViewDataBinding.<ExcelOcrRecordFileItemBinding>inflateInternal(inflater, R.layout.excel_ocr_record_file_item, root, attachToRoot, component);
    }

    @NonNull
    public static ExcelOcrRecordFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExcelOcrRecordFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attaching, leaving placement of the root to the caller.
        return ViewDataBinding.<ExcelOcrRecordFileItemBinding>inflateInternal(inflater, R.layout.excel_ocr_record_file_item, null, false, component);
    }

    public static ExcelOcrRecordFileItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ExcelOcrRecordFileItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from excel_ocr_record_file_item.
        return (ExcelOcrRecordFileItemBinding) bind(component, view, R.layout.excel_ocr_record_file_item);
    }
}
