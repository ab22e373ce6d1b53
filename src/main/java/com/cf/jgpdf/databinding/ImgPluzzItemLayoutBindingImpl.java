/*
 * Binds one puzzle item view to an ImgPuzzleItemVM. setViewModel, or a change to the parent's
 * showWatermark observable, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * reads the view model and pushes click commands, the check image and watermark visibility into
 * the views. Bit 0x1 tracks showWatermark, 0x2 the view model and 0x4 a full refresh, so each pass
 * redoes only the work its bits call for.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.imgprocessing.preview.viewmodel.ImgPuzzleItemVM;

import app.common.util.CommonUtils;
import app.ui.binding.ImageBindingAdapters;
import app.main.core.common.ui.binding.command.ClickCommand;

public class ImgPluzzItemLayoutBindingImpl extends ImgPluzzItemLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no bound values. The numbers are their slots in the bindings
        // array, after the root at slot 0 and the bound views at slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.puzzle_view, 5);
        sViewsWithIds.put(R.id.ll_watermark_text, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ImgPluzzItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 7-element array, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ImgPluzzItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.cf.jgpdf.modules.imgprocessing.preview.PuzzlePreview) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.ivBackground.setTag(null);
        this.ivCheck.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlWatermark.setTag(null);
        this.tvWatermarkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits. 0x4 passes every mask
                // test in executeBindings, so the next pass rebinds everything.
                mDirtyFlags = 4L;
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
        // Only variable id 12 is accepted. Any other id returns false and changes nothing.
        if (12 == variableId) {
            setViewModel((ImgPuzzleItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ImgPuzzleItemVM ViewModel) {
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
                // Slot 0 is the slot updateRegistration uses for showWatermark, so that
                // observable's changes arrive here.
                return onChangeViewModelShowWatermark(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelShowWatermark(int fieldId) {
        // Only field id 0 sets bit 0x1. Any other id returns false and causes no rebind.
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
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cf.jgpdf.modules.imgprocessing.preview.viewmodel.ImgPuzzleItemVM viewModel = mViewModel;
        java.lang.String viewModelOutputDir = null;
        boolean viewModelShowWatermarkGet = false;
        com.cf.jgpdf.modules.imgprocessing.preview.viewmodel.ImgPuzzleVM viewModelParentViewModel = null;
        ClickCommand<android.view.View> viewModelClickCommand = null;
        androidx.databinding.ObservableBoolean viewModelShowWatermark = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // outputDir and the click command change only with the view model. A pass with
                // only 0x1 set skips reading them.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.outputDir
                    viewModelOutputDir = viewModel.outputDir;
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.itemClickCommand;
                }
                if (viewModel != null) {
                    // read viewModel.parentViewModel
                    viewModelParentViewModel = viewModel.parentVM;
                }


                if (viewModelParentViewModel != null) {
                    // read viewModel.parentViewModel.showWatermark
                    viewModelShowWatermark = viewModelParentViewModel.showWatermark;
                }
            // Re-registering slot 0 on each pass moves the listener to the current showWatermark.
            // Passing null when the view model or parent is null drops the old listener.
            updateRegistration(0, viewModelShowWatermark);


            if (viewModelShowWatermark != null) {
                // read viewModel.parentViewModel.showWatermark.get()
                viewModelShowWatermarkGet = viewModelShowWatermark.get();
            }
        }
        // ivBackground and tvWatermarkText share one click command. With a null view model both
        // get a null command and ivCheck a null url.
        if ((dirtyFlags & 0x6L) != 0) {

            CommonUtils.bindOnClickCommand(this.ivBackground, viewModelClickCommand, false);
            ImageBindingAdapters.setImageUrl(this.ivCheck, viewModelOutputDir, 0);
            CommonUtils.bindOnClickCommand(this.tvWatermarkText, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a null view model, a null parent or showWatermark false all give false,
            // which is handed to setViewVisible for rlWatermark.
            CommonUtils.setViewVisible(this.rlWatermark, viewModelShowWatermarkGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.parentViewModel.showWatermark
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
