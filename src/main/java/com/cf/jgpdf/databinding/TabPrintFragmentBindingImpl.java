/*
 * Binds PrintViewModel to a layout: a click command on a header image and a RecyclerView filled
 * from the view model's enterItems list, adapter and item binding. setViewModel and list changes
 * only record bits in mDirtyFlags and request a rebind; executeBindings takes the bits under the
 * lock and updates just the views those bits affect. Bit 0x1 marks an enterItems change, 0x2 a new
 * view model and 0x4 a full invalidation, which the constructor triggers once.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.tabprint.adapter.PrintEnterAdapter;

import app.common.util.CommonUtils;
import app.ui.binding.RecyclerViewBindings;
import app.main.core.common.ui.binding.command.ClickCommand;
import app.pdf.core.common.ui.binding.itembinding.ItemBinding;
import app.core.base.ui.mvvm.binding.item.SpacingItemDecoration;

public class TabPrintFragmentBindingImpl extends TabPrintFragmentBinding {

    /**
     * Slots 3 to 6 are located by layout id; slots 0 to 2 are found through binding tags, which
     * the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_print_template_title, 3);
        sViewsWithIds.put(R.id.ll_print_template_content, 4);
        sViewsWithIds.put(R.id.tab_template, 5);
        sViewsWithIds.put(R.id.vp_template, 6);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final ImageView printTemplateHeader;
    @NonNull
    public final RecyclerView rvPrintTemplateContent;

    public TabPrintFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private TabPrintFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, slot 0, which executeBindings registers to the
        // enterItems list.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.printTemplateHeader = (ImageView) bindings[1];
        this.printTemplateHeader.setTag(null);
        this.rvPrintTemplateContent = (RecyclerView) bindings[2];
        this.rvPrintTemplateContent.setTag(null);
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
        // Only variable id 12 is accepted; any other id returns false without touching the
        // binding.
        if (12 == variableId) {
            setViewModel((com.cf.jgpdf.modules.tabprint.viewmodel.PrintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cf.jgpdf.modules.tabprint.viewmodel.PrintViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ObservableArrayList enterItems = (ObservableArrayList) object;
                return onChangeViewModelEnterItems(fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1, so the next pass rebinds the RecyclerView items but leaves the click command
     * alone, since 0x1 lies outside the 0x6 mask.
     */
    public final boolean onChangeViewModelEnterItems(int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList viewModelEnterItems = null;
        ItemBinding viewModelEnterItemBinding = null;
        PrintEnterAdapter viewModelEnterAdapter = null;
        com.cf.jgpdf.modules.tabprint.viewmodel.PrintViewModel viewModel = mViewModel;
        ClickCommand<View> viewModelGuideClickCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.enterItems
                viewModelEnterItems = viewModel.enterItems;
                // read viewModel.enterAdapter
                viewModelEnterAdapter = viewModel.enterAdapter;
                // read viewModel.enterItemBinding
                viewModelEnterItemBinding = viewModel.enterItemBinding;
            }
            // Called even with a null list so replacing the view model drops the listener on the
            // previous list; after this, item changes arrive through onFieldChange as local field
            // 0.
            updateRegistration(0, viewModelEnterItems);

            // The command is read only when the view model was replaced or everything was
            // invalidated; an item change alone cannot alter it, and in that case the click
            // binding below is skipped too.
            if (((dirtyFlags & 0x6L) != 0)
                && (viewModel != null)) {
                // read viewModel.guideClickCommand
                viewModelGuideClickCommand = viewModel.guideClickCommand;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            CommonUtils.bindOnClickCommand(this.printTemplateHeader, viewModelGuideClickCommand, false);
        }
        // Bit 0x4 is set only by invalidateAll, so the decoration is added on that pass and not on
        // view model swaps or list changes.
        if ((dirtyFlags & 0x4L) != 0) {

            RecyclerViewBindings.addDecoration(this.rvPrintTemplateContent, new SpacingItemDecoration(3));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits; with no view model the list, item binding and
            // adapter are all passed as null.
            RecyclerViewBindings.bindItems(this.rvPrintTemplateContent, viewModelEnterItemBinding, viewModelEnterItems, viewModelEnterAdapter, null, null);
        }
    }
}
