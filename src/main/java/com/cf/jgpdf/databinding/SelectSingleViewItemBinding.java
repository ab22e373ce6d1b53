/*
 * Holds a RadioButton and title TextView from select_single_view_item, with a bindable SelectItem.
 * inflate builds the layout with no parent and unattached. The concrete subclass implements
 * setItem, while getItem returns whatever was last stored in mItem, which is null before any set.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

import app.common.selectsingle.SelectItem;

public abstract class SelectSingleViewItemBinding extends ViewDataBinding {

    @NonNull

    public final RadioButton radioButton;

    @NonNull

    public final TextView title;

    @Bindable
    public SelectItem mItem;

    /**
     * Stores the views the subclass located; _localFieldCount tells the base class how many
     * observable fields it may watch.
     */
    public SelectSingleViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioButton radioButton, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.title = title;
    }

    public abstract void setItem(@Nullable SelectItem item);

    @Nullable
    public SelectItem getItem() {
        return mItem;
    }

    @NonNull
    public static SelectSingleViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<SelectSingleViewItemBinding>inflateInternal(inflater,
                R.layout.select_single_view_item, null, false, DataBindingUtil.getDefaultComponent());
    }
}
