/*
 * Keeps the result screen's file name, path and size texts and its cancel button in step with a
 * ResultViewModel. Two observable fields are registered in slots 0 and 1, each setting its own
 * dirty bit, while replacing the view model sets 0x4. executeBindings clears the bits under the
 * lock and updates only the views whose masks they hit. Bit 0x8 from invalidateAll runs every
 * block on the first pass.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.talrotor.resultpage.ResultViewModel;

import app.main.core.common.ui.binding.command.ClickCommand;
import app.common.util.CommonUtils;

/**
 * Binds viewModel.fileName and viewModel.resultPath, which are observable, and viewModel.clickCommand, a plain
 * field, to the result screen.
 */
public class TalroTorResultActivityBindingImpl extends TalroTorResultActivityBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.title_bar, 5);
        viewIdMap.put(R.id.txt_go_to_record, 6);
        viewIdMap.put(R.id.progress_container, 7);
        viewIdMap.put(R.id.converting_view, 8);
        viewIdMap.put(R.id.converted_view, 9);
        viewIdMap.put(R.id.desc_container, 10);
        viewIdMap.put(R.id.converting_container, 11);
        viewIdMap.put(R.id.txt_convert_state, 12);
        viewIdMap.put(R.id.converted_container, 13);
        viewIdMap.put(R.id.img_target_file, 14);
        viewIdMap.put(R.id.btn_preview, 15);
        viewIdMap.put(R.id.btn_share, 16);
        viewIdMap.put(R.id.btn_human_convert, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 carries viewModel.fileName and slot 1 carries viewModel.resultPath, held in
        // locals named title and size.
        switch (localFieldId) {
            case 0 :
                androidx.databinding.ObservableField title = (androidx.databinding.ObservableField) object;
                return onTitleChanged(fieldId);
            case 1 :
                androidx.databinding.ObservableField size = (androidx.databinding.ObservableField) object;
                return onSizeChanged(fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(int fieldId) {
        // ObservableField reports a change of its value with field id 0; other ids are ignored.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onSizeChanged(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public TalroTorResultActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 18 views: slots 0 to 4 come from binding tags and slots 5 to 17 from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIdMap));
    }
    private TalroTorResultActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, 2, is the number of observable slots used by updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 2
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[3]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[17]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[15]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (com.cf.jgpdf.modules.talrotor.view.CircleTickView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (com.cf.jgpdf.modules.talrotor.view.CircleProgress) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.cf.jgpdf.common.ui.widget.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Only the views found by tag have their tags cleared; the views found through viewIdMap
        // are left as they are.
        this.cancelButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtFileName.setTag(null);
        this.txtFilePath.setTag(null);
        this.txtFileSize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Assigning drops pending bits, but 0x8 is in every mask, so the next pass updates
        // everything.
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
        // Only variable id 12 is accepted; others return false.
        if (12 == variableId) {
            setViewModel((com.cf.jgpdf.modules.talrotor.resultpage.ResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cf.jgpdf.modules.talrotor.resultpage.ResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd, 0xe and 0xc, so a new view model refreshes every bound
            // view.
            mDirtyFlags |= 0x4L;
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
        ResultViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField title = null;
        java.lang.String titleGet = null;
        androidx.databinding.ObservableField size = null;
        java.lang.String sizeGet = null;
        ClickCommand<View> clickCommandClose = null;

        // Example: a new resultPath value gives dirtyFlags 0x2; 0x2 & 0xe runs the path block,
        // while 0x2 & 0xd and 0x2 & 0xc are 0, so the name texts and the cancel handler keep their
        // state.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fileName
                            title = viewModel.fileName;
                        }
                        updateRegistration(0, title);

                        if (title != null) {
                            // read viewModel.fileName.get()
                            titleGet = (java.lang.String) title.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.resultPath
                            size = viewModel.resultPath;
                        }
                        // Registers resultPath in slot 1, replacing an earlier registration; with
                        // a null view model or field, sizeGet stays null and the path text is set
                        // to null.
                        updateRegistration(1, size);

                        if (size != null) {
                            // read viewModel.resultPath.get()
                            sizeGet = (java.lang.String) size.get();
                        }
                }
                if ((dirtyFlags & 0xcL) != 0) {

                        // clickCommand is a plain field, so a new command is picked up only when
                        // bit 0x4 or 0x8 is set.
                        if (viewModel != null) {
                            // read viewModel.clickCommand
                            clickCommandClose = viewModel.clickCommand;
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            CommonUtils.bindOnClickCommand(this.cancelButton, clickCommandClose, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFileName, titleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFileSize, titleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFilePath, sizeGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fileName
        flag 1 (0x2L): viewModel.resultPath
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
