/*
 * Holds the recycler and title views of the select_single_view layout and a bindable ColorState
 * item. inflate builds the layout with no parent and unattached. The concrete subclass supplies
 * the views and implements setItem, which stores the item and schedules a rebind.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.R;

import app.common.selectsingle.ColorState;

public abstract class SelectSingleViewBinding extends ViewDataBinding {

    @NonNull

    public final RecyclerView picQualityRecycler;

    @NonNull

    public final TextView title;

    @Bindable
    public ColorState mItem;

    public SelectSingleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView picQualityRecycler, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picQualityRecycler = picQualityRecycler;
        this.title = title;
    }

    public abstract void setItem(@Nullable ColorState item);

    @Nullable
    public ColorState getItem() {
        return mItem;
    }

    /**
     * With no parent, LayoutInflater ignores the XML root's layout parameters until the caller
     * adds the view to a container.
     */
    @NonNull
    public static SelectSingleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<SelectSingleViewBinding>inflateInternal(inflater,
                R.layout.select_single_view, null, false, DataBindingUtil.getDefaultComponent());
    }
}
