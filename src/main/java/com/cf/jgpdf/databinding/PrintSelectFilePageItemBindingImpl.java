/*
 * Renders one PrintFilePageVM into a file row. setFileItem stores the model and marks it dirty,
 * and requestRebind schedules a pass. executeBindings then reads the model's bean to set the icon
 * background, the full name, and an info line made of the bracketed size followed by the path. All
 * state passes through mDirtyFlags. Setters and invalidateAll write it, and executeBindings copies
 * and clears it under the same lock, so a change that arrives during a pass sets bits again for
 * the next pass.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.jgpdf.R;

import app.print.page.PrintFilePageVM;
import app.core.common.base.FileSizeFormatter;
import common.util.StringUtil;
import app.common.util.CommonUtils;

public class PrintSelectFilePageItemBindingImpl extends PrintSelectFilePageItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the divider's id to slot 4 of the five-slot array that mapBindings fills. Slot 0 is
        // the root, and slots 1 to 3 are the icon, name and info views handed to the parent
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_divider, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public PrintSelectFilePageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PrintSelectFilePageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.name.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.info.setTag(null);
        setRootTag(root);
        // The all-ones field initializer has already run by this point and is replaced here by the
        // single invalidate bit 0x2. As a result, the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id returns false and changes nothing.
        if (12 == variableId) {
            setFileItem((PrintFilePageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFileItem(@Nullable PrintFilePageVM FileItem) {
        this.fileItem = FileItem;
        synchronized(this) {
            // Bit 0x1 records the new item, and together with the invalidate bit 0x2 it makes up
            // the 0x3 mask that executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long fileItemBeanFileLength = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setFileItem call racing this pass sets a
            // fresh bit and is bound on the next pass rather than lost.
            mDirtyFlags = 0;
        }
        PrintFilePageVM fileItem = this.fileItem;
        int fileItemBeanFileIconResId = 0;
        java.lang.String fileItemBeanFilePath = null;
        java.lang.String fileItemBeanFileFullName = null;
        java.lang.String infoText = null;
        com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean fileItemBean = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item or null bean keeps the defaults: length 0, icon id 0, and null name
                // and path. These defaults are still written to the views below, so the row is
                // rebound with them instead of keeping the previous file.
                if (fileItem != null) {
                    // read fileItem.bean
                    fileItemBean = fileItem.bean;
                }


                if (fileItemBean != null) {
                    // read fileItem.bean.filePath
                    fileItemBeanFilePath = fileItemBean.getFilePath();
                    // read fileItem.bean.fileFullName
                    fileItemBeanFileFullName = fileItemBean.getFileFullName();
                    // read fileItem.bean.fileLength
                    fileItemBeanFileLength = fileItemBean.getFileLength();
                    // read fileItem.bean.fileIconResId
                    fileItemBeanFileIconResId = fileItemBean.getFileIconResId();
                }
            // the formatted file size in parentheses, joined with the file path
            java.lang.String formattedSize = "(" + FileSizeFormatter.formatFileSize(fileItemBeanFileLength);
            // For a formatter result S and a path P, infoText becomes StringUtil.concat("(S)", P);
            // appending the empty string leaves the text unchanged.
            java.lang.String formattedSizeInParentheses = formattedSize + ")";
            infoText = StringUtil.concat(formattedSizeInParentheses + "", fileItemBeanFilePath);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are written under the same 0x3 mask as the reads above, so they only receive
            // values computed in this pass.
            CommonUtils.setViewBackgroundRes(this.icon, fileItemBeanFileIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, fileItemBeanFileFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, infoText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fileItem
        flag 1 (0x2L): null
    flag mapping end*/
}
