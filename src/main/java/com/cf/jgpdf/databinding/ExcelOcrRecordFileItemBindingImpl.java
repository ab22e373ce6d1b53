/*
 * Binds one table row to its ExcelOcrRecordItemVM. The icon, title and subtitle views and the
 * root's click handler are all filled from the vm. All four views are reached through bound
 * expressions, so none needs an id map. Dirty bit 0x1 marks a new vm and 0x2 a full invalidation.
 * executeBindings reads the vm's values once and applies them when either bit is set. Values
 * inside the vm are not observed, so they show only after setVm or invalidateAll is called again.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.common.util.CommonUtils;
import app.main.core.common.ui.binding.command.ClickCommand;
import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.excelocr.excelocrrecord.ExcelOcrRecordItemVM;

public class ExcelOcrRecordFileItemBindingImpl extends ExcelOcrRecordFileItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Left empty because every view in the row is reached by tag.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    private long mDirtyFlags = -1L;

    public ExcelOcrRecordFileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, icon, title and subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ExcelOcrRecordFileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x2, which the 0x3 mask in executeBindings still treats as "apply
            // everything".
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted; other ids return false without changing the vm.
        if (12 == variableId) {
            setVm((ExcelOcrRecordItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ExcelOcrRecordItemVM vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The vm is not registered as an observable, so no field notifications ever mark the row
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExcelOcrRecordItemVM vm = mVm;
        int iconRes = 0;
        String title = null;
        String subTitle = null;
        ClickCommand<View> clickCommand = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null vm, the defaults stay 0 and null, which clears the icon and both texts.
            if (vm != null) {
                iconRes = vm.getIconRes();
                title = vm.getItemTitle();
                subTitle = vm.getItemSubTitle();
                clickCommand = vm.getClickCommand();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A resource id of 0 means no icon, so the drawable is cleared instead of loading
            // resource 0.
            if (iconRes != 0) {
                this.mboundView1.setImageResource(iconRes);
            } else {
                this.mboundView1.setImageDrawable(null);
            }
            this.mboundView2.setText(title);
            this.mboundView3.setText(subTitle);
            // The click command is bound to the whole row root, so a tap anywhere in the row runs
            // it.
            CommonUtils.bindOnClickCommand(this.mboundView0, clickCommand, false);
        }
    }
}
