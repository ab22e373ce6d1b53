/*
 * Binds one record file row to a RecordItemViewModel with a dirty-flag scheme. Bits 0x1, 0x2 and
 * 0x4 track the checked, selected and progress observables, 0x8 the item view model and 0x10 a
 * full invalidation. Callbacks only set bits and request a rebind; executeBindings takes and
 * clears the bits, reads the model and updates the check box, icon, texts, click handlers and
 * progress bar. The check box is two-way: checkedListener copies taps into the model's checked
 * field, and that change marks bit 0x1 for the next pass.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.DocSuffix;
import com.cf.jgpdf.modules.talrotor.TalroTorHelper;
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean;
import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordBean;

import app.common.util.CommonUtils;
import record.RecordItemViewModel;
import app.ui.binding.ImageBindingAdapters;
import app.ui.binding.LongPressHandler;
import app.main.core.common.ui.binding.command.ClickCommand;
import common.util.StringUtil;

public class TalroTorRecordFileItemBindingImpl extends TalroTorRecordFileItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The single id-only view goes to slot 6 of the 7 slots and reaches the base class as
        // clickArea.
        sViewsWithIds.put(R.id.view, 6);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public TalroTorRecordFileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private TalroTorRecordFileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable slots are 0 checked, 1 selected and 2 progress. The casts fix slots 1
        // to 5 as progress bar, icon, check box, name and info, and this order must match the
        // layout.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.checkBox.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.nameText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because every mask in executeBindings includes it, and it
                // is the only bit that installs the check box listeners.
                mDirtyFlags = 0x10L;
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
        // Id 12 is the itemViewModel variable here; other ids change nothing and return false.
        if (12 == variableId) {
            setItemViewModel((RecordItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable RecordItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 checked, 1 selected, 2 progress. Each
        // handler reacts only to fieldId 0, the whole-value change an observable field sends.
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged(fieldId);
            case 1 :
                return onSelectedChanged(fieldId);
            case 2 :
                return onProgressChanged(fieldId);
        }
        return false;
    }
    public final boolean onCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordItemViewModel itemViewModel = mItemViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemViewModelChecked = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemViewModelSelected = false;
        String itemViewModelInfoStr = null;
        String itemViewModelNameStr = null;
        int itemViewModelProgress = 0;
        boolean itemViewModelProgressModel100 = false;
        ClickCommand<View> itemViewModelPrintClick = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemViewModelBeanGetResId = 0;
        ClickCommand<View> itemViewModelArchiveClick = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        ObservableBoolean itemViewModelChecked = null;
                        if (itemViewModel != null) {
                            itemViewModelChecked = itemViewModel.checked;
                        }
                        // With no model this registers null, which drops slot 0's listener on the
                        // previous model's checked field.
                        updateRegistration(0, itemViewModelChecked);

                        if (itemViewModelChecked != null) {
                            androidxDatabindingViewDataBindingSafeUnboxItemViewModelChecked = itemViewModelChecked.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        ObservableBoolean itemViewModelSelected2 = null;
                        if (itemViewModel != null) {
                            itemViewModelSelected2 = itemViewModel.selected;
                        }
                        updateRegistration(1, itemViewModelSelected2);

                        if (itemViewModelSelected2 != null) {
                            androidxDatabindingViewDataBindingSafeUnboxItemViewModelSelected = itemViewModelSelected2.get();
                        }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                        RecordBean itemViewModelBean = null;
                        if (itemViewModel != null) {
                            itemViewModelPrintClick = itemViewModel.printClick;
                            itemViewModelBean = itemViewModel.bean;
                            itemViewModelArchiveClick = itemViewModel.archiveClick;
                            // The info line combines the file's modify time and length through
                            // TalroTorHelper.formatDateSize; it stays null when there is no model.
                            itemViewModelInfoStr = TalroTorHelper.formatDateSize(itemViewModelBean.getItem().getModifyTime(), itemViewModel.bean.getItem().getFileLength());
                        }

                        FileItemBean itemViewModelBeanGetItem = null;
                        DocSuffix itemViewModelBeanGetTarget = null;
                        if ((itemViewModelBean) != null) {
                            itemViewModelBeanGetItem = itemViewModelBean.getItem();
                            itemViewModelBeanGetTarget = itemViewModelBean.getTarget();
                            androidxDatabindingViewDataBindingSafeUnboxItemViewModelBeanGetResId = itemViewModelBean.getResId();
                        }
                        String itemViewModelBeanGetItemGetFileName = itemViewModelBeanGetItem != null ? itemViewModelBeanGetItem.getFileName() : null;
                        String itemViewModelBeanGetTargetGetString = itemViewModelBeanGetTarget != null ? itemViewModelBeanGetTarget.getString() : null;

                        // Concatenating an empty string turns a null file name into the text
                        // "null" before the target's suffix string is joined on. With no bean,
                        // both parts start as null.
                        itemViewModelNameStr = StringUtil.joinNameSuffix(itemViewModelBeanGetItemGetFileName + "", itemViewModelBeanGetTargetGetString);
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        ObservableInt itemViewModelProgress2 = null;
                        if (itemViewModel != null) {
                            itemViewModelProgress2 = itemViewModel.progress;
                        }
                        updateRegistration(2, itemViewModelProgress2);

                        if (itemViewModelProgress2 != null) {
                            itemViewModelProgress = itemViewModelProgress2.get();
                        }

                        // True for any progress other than 100. For example, 40 gives true and 100
                        // gives false; a missing progress reads as 0 and also gives true. The
                        // result is the progress bar's visibility flag.
                        itemViewModelProgressModel100 = (itemViewModelProgress) != (100);
                }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, androidxDatabindingViewDataBindingSafeUnboxItemViewModelChecked);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            CommonUtils.setViewVisible(this.checkBox, androidxDatabindingViewDataBindingSafeUnboxItemViewModelSelected);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full invalidation: there is no on-checked callback, and
            // checkedListener is the inverse listener. That field is already assigned, because
            // instance initializers run before the constructor body and this pass runs later.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ImageBindingAdapters.setImageRes(this.iconView, androidxDatabindingViewDataBindingSafeUnboxItemViewModelBeanGetResId, 0);
            // A new LongPressHandler wraps archiveClick on each model change, while printClick
            // handles plain clicks on the same root row.
            this.mboundView0.setOnLongClickListener(new LongPressHandler(itemViewModelArchiveClick));
            CommonUtils.bindOnClickCommand(this.mboundView0, itemViewModelPrintClick, false);
            TextViewBindingAdapter.setText(this.nameText, itemViewModelNameStr);
            TextViewBindingAdapter.setText(this.infoText, itemViewModelInfoStr);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.progressBar.setProgress(itemViewModelProgress);
            CommonUtils.setViewVisible(this.progressBar, itemViewModelProgressModel100);
        }
    }
    /**
     * Inverse listener for the check box. Setting the model's checked field fires
     * onCheckedChanged, so the next pass writes the same state back to the box.
     */
    public androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the check box state back to itemViewModel.checked
            boolean callbackArg_0 = checkBox.isChecked();
            ObservableBoolean itemViewModelChecked = null;
            boolean itemViewModelJavaLangObjectNull = false;
            RecordItemViewModel itemViewModel = mItemViewModel;

            // This flag holds true when a model is present; with no model or no checked field, the
            // tap is not stored.
            itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
            if (itemViewModelJavaLangObjectNull) {
                itemViewModelChecked = itemViewModel.checked;

                if (itemViewModelChecked != null) {
                    itemViewModelChecked.set(callbackArg_0);
                }
            }
        }
    };
}
