/*
 * Fills a category row from a SelectFileCategoryVM: countView from countText, titleView from
 * bean.categoryName, and a click command on the whole row. Nothing inside the view model is
 * observed, so its values reach the views only when setViewModel sets bit 0x1 or invalidateAll
 * sets 0x2. Either bit runs the single update block.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileCategoryVM;

import app.main.core.common.ui.binding.command.ClickCommand;
import app.common.util.CommonUtils;

public class TalroTorSelectCategoryItemBindingImpl extends TalroTorSelectCategoryItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.item_icon, 3);
        viewIdMap.put(R.id.item_divider, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With zero observable slots no field can report a change, so this always returns false.
        return false;
    }

    public TalroTorSelectCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 5 views: slot 0 is the root, 1 the title, 2 the count, and 3 and 4 come from
        // viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private TalroTorSelectCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.countView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1, but mask 0x3 still matches 0x2 alone, so the next
                // pass reads the current view model.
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
        // Only variable id 12 is accepted; any other id returns false.
        if (12 == variableId) {
            setViewModel((com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileCategoryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileCategoryVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        SelectFileCategoryVM viewModel = this.viewModel;
        java.lang.String viewModelCountText = null;
        com.cf.jgpdf.modules.talrotor.datamgr.bean.SelectFileCategoryBean viewModelBean = null;
        ClickCommand<View> viewModelClickCommand = null;
        java.lang.String viewModelBeanCategoryName = null;

        // Mask 0x3 covers both bits, so the compute and apply steps always run together. With a
        // null view model or bean, the texts are set to null and the click command passed on is
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                // These are plain field reads, so a later change to countText or clickCommand
                // needs another setViewModel call before the row shows it.
                if (viewModel != null) {
                    // read viewModel.countText
                    viewModelCountText = viewModel.countText;
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                    // read viewModel.bean
                    viewModelBean = viewModel.bean;
                }

                if (viewModelBean != null) {
                    // read viewModel.bean.categoryName
                    viewModelBeanCategoryName = viewModelBean.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, viewModelCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelBeanCategoryName);
            CommonUtils.bindOnClickCommand(this.rootLayout, viewModelClickCommand, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
