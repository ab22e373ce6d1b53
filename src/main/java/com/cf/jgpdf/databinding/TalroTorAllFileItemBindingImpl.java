/*
 * Binds one file-browser row from an AllFileItemVM, tracking two dirty bits: 0x1 set by
 * setViewModel and 0x2 by invalidateAll. executeBindings reads the model's file item and picks the
 * icon, the label, the size text and the click command, then writes them to the four views
 * together. With no model it writes icon 0, null texts and a null command, and the size view is
 * hidden. Nothing inside the model is observed, so its changes show only after setViewModel or
 * invalidateAll.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.common.util.CommonUtils;
import app.core.common.base.FileSizeFormatter;
import app.main.core.common.ui.binding.command.ClickCommand;
import com.cf.jgpdf.R;
import com.cf.jgpdf.common.FileType;
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean;
import com.cf.jgpdf.modules.talrotor.rennelor.AllFileItemVM;

public class TalroTorAllFileItemBindingImpl extends TalroTorAllFileItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Left empty because every view this binding writes is reached through slots 0 to 3 of the
        // bindings array.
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
    /**
     * Starts with all bits set, then the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public TalroTorAllFileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TalroTorAllFileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are registered.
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
            // Assigned rather than ORed, since 0x2 alone already passes the 0x3 checks in
            // executeBindings.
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
        // Only id 12, the id setViewModel notifies, is accepted. Other ids return false, and a
        // value of another type throws ClassCastException.
        if (12 == variableId) {
            setViewModel((AllFileItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AllFileItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORed so a pending invalidation bit survives until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable values.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock so a change during binding sets fresh bits instead
            // of being lost.
            mDirtyFlags = 0;
        }
        AllFileItemVM viewModel = mViewModel;
        ClickCommand<View> clickCommand = null;
        int iconRes = 0;
        String name = null;
        String info = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                clickCommand = viewModel.getClickCommand();
                // Whenever a model is set, its file item must be non-null; the next line
                // dereferences it.
                FileItemBean fileItem = viewModel.getFileItem();
                boolean folder = fileItem.getFileType() == FileType.FOLDER;
                iconRes = fileItem.getFileIconResId();
                // The folder fallback applies only when the item has no icon. For example, a
                // folder with icon id 0 gets common_ic_fold, a file with 0 keeps 0, and any
                // non-zero id is kept for either type.
                if (iconRes == 0 && folder) {
                    iconRes = R.drawable.common_ic_fold;
                }
                // Folders show getFileName and files show getFileFullName.
                name = folder ? fileItem.getFileName() : fileItem.getFileFullName();
                // Only files get a size text; a folder gets null, which hides the size view below.
                info = folder ? null : FileSizeFormatter.formatFileSize(fileItem.getFileLength());
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon is applied as the view background, not as its image.
            CommonUtils.setViewBackgroundRes(this.mboundView1, iconRes);
            this.mboundView2.setText(name);
            this.mboundView3.setText(info);
            // Hidden whenever info is null, which covers folders and a missing model.
            CommonUtils.setViewGone(this.mboundView3, info == null);
            // The command goes on the row's root view, so the whole row is the click target.
            CommonUtils.bindOnClickCommand(this.mboundView0, clickCommand, false);
        }
    }
}
