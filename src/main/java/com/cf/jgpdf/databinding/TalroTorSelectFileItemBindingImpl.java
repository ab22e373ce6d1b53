/*
 * Binds one file row. When a SelectFileItemVM is set, executeBindings reads its click command and
 * its FileItemBean, then writes the icon, name, size text and the row's click handler. There are
 * only two dirty bits, 0x1 for a new view model and 0x2 for invalidateAll, and no field is
 * observed. Edits to the bean after binding therefore show only after setViewModel or
 * invalidateAll runs again. A null view model or bean leaves the defaults: icon resource 0, length
 * 0, and a null name, path and command.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.jgpdf.R;

import app.core.common.base.FileSizeFormatter;
import app.main.core.common.ui.binding.command.ClickCommand;
import common.util.StringUtil;
import app.common.util.CommonUtils;

@SuppressWarnings("unchecked")
public class TalroTorSelectFileItemBindingImpl extends TalroTorSelectFileItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the divider has an id without an expression; it sits in slot 4, after the root and
        // the three tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_divider, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public TalroTorSelectFileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TalroTorSelectFileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing in this row is watched for changes.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.fileIcon.setTag(null);
        this.fileName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fileSize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Requests the first full bind; both bits fall inside the 0x3 mask used by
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the generated property id for viewModel; other ids return false.
        if (12 == variableId) {
            setViewModel((com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing was registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a view model set during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBeanFilePath = null;
        java.lang.String viewModelBeanFileFullName = null;
        com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileItemVM viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBeanFileIconResId = 0;
        long viewModelBeanFileLength = 0;
        ClickCommand<android.view.View> viewModelClickCommand = null;
        com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean viewModelBean = null;
        java.lang.String viewModelBeanFileLengthJavaLangStringParenViewModelBeanFilePathUnSupportAppCommonUtilStringUtilJoinJavaLangStringViewModelBeanFileLengthJavaLangStringParenViewModelBeanFilePathUnSupport = null;

        // Either bit re-reads the whole bean; there is no finer split per view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                    // read viewModel.bean
                    viewModelBean = viewModel.bean;
                }

                // With a null bean the length stays 0, so the size text is still built, from the
                // formatted 0 and a null path.
                if (viewModelBean != null) {
                    // read viewModel.bean.filePath
                    viewModelBeanFilePath = viewModelBean.getFilePath();
                    // read viewModel.bean.fileFullName
                    viewModelBeanFileFullName = viewModelBean.getFileFullName();
                    // read viewModel.bean.fileLength
                    viewModelBeanFileLength = viewModelBean.getFileLength();
                    // read viewModel.bean.fileIconResId
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBeanFileIconResId = viewModelBean.getFileIconResId();
                }
                // "(" + formatted file size + ")"
                java.lang.String viewModelBeanFileLengthJavaLangStringParenViewModelBeanFilePathUnSupport =
                    ("(" + FileSizeFormatter.formatFileSize(viewModelBeanFileLength)) + (")");
                java.lang.String javaLangStringViewModelBeanFileLengthJavaLangStringParenViewModelBeanFilePathUnSupport =
                    viewModelBeanFileLengthJavaLangStringParenViewModelBeanFilePathUnSupport + ("");
                // The size text is whatever StringUtil.join returns for the bracketed size and the
                // file path. For a bean with length 0, the first argument is "(" followed by
                // formatFileSize(0) and ")".
                viewModelBeanFileLengthJavaLangStringParenViewModelBeanFilePathUnSupportAppCommonUtilStringUtilJoinJavaLangStringViewModelBeanFileLengthJavaLangStringParenViewModelBeanFilePathUnSupport =
                    StringUtil.join(javaLangStringViewModelBeanFileLengthJavaLangStringParenViewModelBeanFilePathUnSupport, viewModelBeanFilePath);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon resource id goes to CommonUtils.setViewBackgroundRes, which receives 0 when
            // no bean is set.
            CommonUtils.setViewBackgroundRes(this.fileIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelBeanFileIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, viewModelBeanFileFullName);
            // The click command is bound on the whole row, the root RelativeLayout, rather than on
            // a child view; the false argument is passed unchanged to
            // CommonUtils.bindOnClickCommand.
            CommonUtils.bindOnClickCommand(this.mboundView0, viewModelClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileSize, viewModelBeanFileLengthJavaLangStringParenViewModelBeanFilePathUnSupportAppCommonUtilStringUtilJoinJavaLangStringViewModelBeanFileLengthJavaLangStringParenViewModelBeanFilePathUnSupport);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
