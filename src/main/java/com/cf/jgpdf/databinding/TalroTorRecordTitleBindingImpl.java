/*
 * Shows a RecordTitleViewModel in a header: titleView gets bean.title and countView gets
 * viewModel.number as decimal text. The ObservableInt number is observed in slot 0, so a change to
 * it sets bit 0x1 and refreshes only the count. setViewModel sets 0x2 and refreshes both views,
 * and bit 0x4 from invalidateAll does the same on the first pass.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordTitleBean;

import record.RecordTitleViewModel;

public class TalroTorRecordTitleBindingImpl extends TalroTorRecordTitleBinding  {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                androidx.databinding.ObservableInt number = (androidx.databinding.ObservableInt) object;
                return onCountChanged(fieldId);
        }
        return false;
    }
    public final boolean onCountChanged(int fieldId) {
        // An ObservableInt reports its change with field id 0; other ids return false.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public TalroTorRecordTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 3 views, all found by binding tags, since no id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private TalroTorRecordTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id returns false.
        if (12 == variableId) {
            setViewModel((RecordTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RecordTitleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        androidx.databinding.ObservableInt number = null;
        java.lang.String countViewInteger = null;
        RecordTitleViewModel viewModel = this.viewModel;
        RecordTitleBean recordTitleBean = null;
        int numberGet = 0;

        // Every bit reaches this block, so the count text is recomputed on each pass. With no view
        // model or no number, numberGet stays 0 and countView shows "0".
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.number
                    number = viewModel.number;
                }
                // Registering null drops any earlier registration in slot 0 when the view model or
                // its number is gone.
                updateRegistration(0, number);

                if (number != null) {
                    // read viewModel.number.get()
                    numberGet = number.get();
                }

                // read String.valueOf(viewModel.number.get())
                countViewInteger = java.lang.String.valueOf(numberGet);

                // Example: setting number to 5 gives dirtyFlags 0x1; 0x1 & 0x6 is 0, so the title
                // is left as it is, and 0x1 & 0x7 writes "5" to countView.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bean
                            recordTitleBean = viewModel.bean;
                        }

                        if (recordTitleBean != null) {
                            // read viewModel.bean.title
                            title = recordTitleBean.getTitle();
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, countViewInteger);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.number
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
