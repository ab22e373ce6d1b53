/*
 * Binds a RecordVM to the record screen's views using a dirty-flag scheme. Setters and
 * observable-change callbacks only OR bits into mDirtyFlags under a lock and request a rebind;
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. Bits 0x1, 0x2, 0x4 and 0x8 track the index, editable, item list and hasTip observables,
 * 0x10 the view model itself and 0x20 a full invalidation. Every mask tested includes 0x10 and
 * 0x20, so a new model or a full invalidation reaches every block.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter;
import com.cf.jgpdf.modules.talrotor.record.RecordVM;

import app.common.util.CommonUtils;
import app.ui.binding.RecyclerViewBindings;
import app.main.core.common.ui.binding.command.ClickCommand;
import app.base.core.ui.binding.adapter.model.EmptyFileList;
import app.pdf.core.common.ui.binding.itembinding.ItemBinding;

public class TalroTorRecordActivityBindingImpl extends TalroTorRecordActivityBinding  {

    /**
     * Views that have an id but no binding expression, keyed to their slot in the array
     * mapBindings fills: the title bar goes to slot 9 and the empty logo to slot 10 of the 11
     * slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.empty_logo, 10);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x20 before
     * any pass runs. The 0x40 and 0x80 bits are never stored here, only in the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.view.View mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;

    public TalroTorRecordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an 11-slot array, and the private
        // constructor casts each slot to its view type, so the slot order must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private TalroTorRecordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding registers, matching localFieldIds 0
        // to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.cf.jgpdf.common.ui.widget.TitleBar) bindings[9]
            );
        this.alpha.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.emptyView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x20 alone is enough because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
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
        // Id 12 is the viewModel variable; any other id leaves the binding unchanged and returns
        // false.
        if (12 == variableId) {
            setViewModel((com.cf.jgpdf.modules.talrotor.record.RecordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cf.jgpdf.modules.talrotor.record.RecordVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // After the property notice, the 0x10 bit makes the next pass reread every field of the
        // new model and re-register its observables.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 index, 1
        // editable, 2 itemList, 3 hasTip. An unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onIndexChanged(fieldId);
            case 1 :
                return onFlagChanged(fieldId);
            case 2 :
                return onListChanged(fieldId);
            case 3 :
                return onEmptyChanged(fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change an observable field sends, so only that sets the bit;
     * returning true lets the base class schedule a rebind.
     */
    public final boolean onIndexChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlagChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onListChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmptyChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy and clear under the lock, so a change that arrives during this pass sets fresh bits
        // and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelItemListSize = 0;
        RecordVM viewModel = mViewModel;
        ObservableInt viewModelIndex = null;
        ClickCommand<View> viewModelTitleBarClickCommand = null;
        boolean viewModelHasTip = false;
        ObservableBoolean viewModelEditable = null;
        ClickCommand<View> viewModelTitleBarMsgClickCommand = null;
        ItemBinding viewModelItemBinding = null;
        ClickCommand<View> viewModelErrorClickCommand = null;
        ObservableArrayList viewModelItemList = null;
        boolean viewModelIndexGteZero = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEditable = false;
        BindingRecyclerViewAdapter viewModelItemBindingAdapter = null;
        ObservableBoolean viewModelHasTip2 = null;
        boolean viewModelIsFirst = false;

        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            viewModelIndex = viewModel.index;
                        }
                        // With no model this registers null, which drops slot 0's listener on the
                        // previous model's index.
                        updateRegistration(0, viewModelIndex);

                        // A missing index counts as 0, which passes. For example, index -1 gives
                        // false, while index 0 or a null model gives true; the result sets the
                        // visibility of mboundView3 and mboundView4.
                        viewModelIndexGteZero = (viewModelIndex != null ? viewModelIndex.get() : 0) > -1;
                }
                if ((dirtyFlags & 0x30L) != 0) {
                        if (viewModel != null) {
                            viewModelTitleBarClickCommand = viewModel.titleBarClickCommand;
                            viewModelTitleBarMsgClickCommand = viewModel.titleBarMsgClickCommand;
                            viewModelErrorClickCommand = viewModel.errorClickCommand;
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            viewModelEditable = viewModel.editable;
                        }
                        updateRegistration(1, viewModelEditable);

                        if (viewModelEditable != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelEditable = viewModelEditable.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            viewModelItemList = viewModel.itemList;
                            viewModelItemBinding = viewModel.itemBinding;
                            viewModelItemBindingAdapter = viewModel.itemAdapter;
                        }
                        updateRegistration(2, viewModelItemList);

                        if (viewModelItemList != null) {
                            viewModelItemListSize = viewModelItemList.size();
                        }

                        // A null list reads as size 0, so a missing list and an empty list both
                        // give true, while 3 items give false; the value goes to emptyView.
                        viewModelIsFirst = (viewModelItemListSize) == (0);
                }
                if ((dirtyFlags & 0x3cL) != 0) {
                        if (viewModel != null) {
                            viewModelHasTip2 = viewModel.hasTip;
                        }
                        updateRegistration(3, viewModelHasTip2);

                        if (viewModelHasTip2 != null) {
                            viewModelHasTip = viewModelHasTip2.get();
                        }
                    // The outcome is kept as local bit 0x80 for a tip or 0x40 for none, so the
                    // next block reads the list only when no tip settles the alpha view.
                    if((dirtyFlags & 0x3cL) != 0) {
                        if(viewModelHasTip) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
        }
        // without a tip, the list size decides the alpha view's state
        boolean viewModelItemListNotEmpty = false;
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                viewModelItemList = viewModel.itemList;
            }
            updateRegistration(2, viewModelItemList);
            // The list is read again because 0x40 can come from a hasTip change alone. A null list
            // falls back to the size computed earlier, which is then 0.
            viewModelItemListNotEmpty = (viewModelItemList != null ? viewModelItemList.size() : viewModelItemListSize) > 0;
        }
        // Example: no tip with 2 items gives true, no tip with no items gives false, and a tip
        // gives true without reading the list.
        boolean viewModelHasTipOrItems = (dirtyFlags & 0x3cL) != 0 ? (viewModelHasTip ? true : viewModelItemListNotEmpty) : false;

        if ((dirtyFlags & 0x3cL) != 0) {
            CommonUtils.setViewGone(this.alpha, viewModelHasTipOrItems);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CommonUtils.setViewVisible(this.mboundView3, viewModelIndexGteZero);
            CommonUtils.setViewVisible(this.mboundView4, viewModelIndexGteZero);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            CommonUtils.bindOnClickCommand(this.mboundView5, viewModelTitleBarClickCommand, false);
            CommonUtils.bindOnClickCommand(this.mboundView6, viewModelTitleBarMsgClickCommand, false);
            CommonUtils.bindOnClickCommand(this.mboundView7, viewModelErrorClickCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            CommonUtils.setViewVisible(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelEditable);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            CommonUtils.setViewGone(this.emptyView, viewModelIsFirst);
            // The RecyclerView gets the model's item binding, list and adapter whenever the list
            // or the model changes; the last two arguments are passed as null.
            RecyclerViewBindings.bindRecyclerView(this.recyclerView, viewModelItemBinding, viewModelItemList, viewModelItemBindingAdapter, null, null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full invalidation sets 0x20, so a new EmptyFileList goes to the RecyclerView
            // once per invalidateAll and not on ordinary field changes.
            RecyclerViewBindings.bindEmptyFileList(this.recyclerView, new EmptyFileList());
        }
    }
}
