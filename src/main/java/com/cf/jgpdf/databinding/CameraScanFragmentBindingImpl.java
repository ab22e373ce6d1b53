/*
 * Binds a CameraScanVM to the camera scan screen's views and tracks what needs redoing with bits
 * in mDirtyFlags. Setting the view model ORs a bit into mDirtyFlags and requests a rebind, and so
 * does a change in any of the model's eight observed LiveData fields. executeBindings then takes
 * and clears those flags and re-reads only the LiveData whose bits are set. It re-registers
 * observers on those fields and applies visibility, margins and drawables only to the views that
 * depend on them. Every update of mDirtyFlags in the methods here is made under the instance lock,
 * so change callbacks and a running bind do not lose each other's bits.
 */
package com.cf.jgpdf.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.camerascan.CameraScanVM;

import app.common.util.CommonUtils;

public class CameraScanFragmentBindingImpl extends CameraScanFragmentBinding {

    /**
     * Maps the layout IDs of views that carry no binding expression to slots 14-28 of the bindings
     * array, so mapBindings can place them by ID. Slots 0-13 hold the views whose properties
     * executeBindings sets.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_scan_gesture_intercept, 14);
        sViewsWithIds.put(R.id.camera_scan_top_bar_for_guide, 15);
        sViewsWithIds.put(R.id.camera_scan_preview_root, 16);
        sViewsWithIds.put(R.id.camera_scan_surface_view_preview, 17);
        sViewsWithIds.put(R.id.camera_scan_img_anim, 18);
        sViewsWithIds.put(R.id.camera_scan_render_overlay_view, 19);
        sViewsWithIds.put(R.id.camera_open_top_anim_view, 20);
        sViewsWithIds.put(R.id.camera_open_bottom_anim_view, 21);
        sViewsWithIds.put(R.id.camera_scan_guide_container, 22);
        sViewsWithIds.put(R.id.camera_scan_bottom_toolbar, 23);
        sViewsWithIds.put(R.id.camera_scan_img_photograph, 24);
        sViewsWithIds.put(R.id.camera_scan_img_close, 25);
        sViewsWithIds.put(R.id.camera_scan_tabview, 26);
        sViewsWithIds.put(R.id.camera_scan_top_intercept, 27);
        sViewsWithIds.put(R.id.camera_scan_hd_container, 28);
    }
    /**
     * Root layout, taken from slot 0 of the bindings array and kept here rather than passed to the
     * base constructor.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * The view in slot 2, kept here like the root. Its visibility follows mIsShowTitleView.
     */
    @NonNull
    public final TextView titleView;

    public CameraScanFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all 29 views of the layout in a single pass, using sViewsWithIds for the ID-only
        // ones, and passes the filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private CameraScanFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots. It matches the registration indices 0-7 used in
        // executeBindings and routed by onFieldChange. The remaining arguments pick each view out
        // of the bindings array by its slot.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (com.cf.jgpdf.modules.camerascan.widget.GestureInterceptView) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (com.cf.jgpdf.common.ui.widget.AlphaImageView) bindings[7]
            , (com.cf.jgpdf.common.ui.widget.AlphaImageView) bindings[25]
            , (com.cf.jgpdf.common.ui.widget.AlphaImageView) bindings[3]
            , (com.cf.jgpdf.common.ui.widget.AlphaImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.cf.jgpdf.common.ui.widget.AlphaImageView) bindings[24]
            , (com.cf.jgpdf.common.ui.widget.AlphaImageView) bindings[12]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[16]
            , (com.cf.jgpdf.modules.camerascan.widget.RenderOverlayView) bindings[19]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[9]
            , (com.cf.jgpdf.modules.camerascan.widget.PreviewSurfaceView) bindings[17]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[10]
            , (com.cf.jgpdf.modules.camerascan.widget.ScrollableTabView) bindings[26]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[15]
            , (com.cf.jgpdf.modules.camerascan.widget.TopInterceptView) bindings[27]
            , (android.widget.TextView) bindings[13]
            );
        // Once a bound view is held in a field, its tag is no longer needed to locate it, so it is
        // reset to null.
        this.albumPanel.setTag(null);
        this.flashButton.setTag(null);
        this.closeButton.setTag(null);
        this.shutterButton.setTag(null);
        this.focusView.setTag(null);
        this.toolbar.setTag(null);
        this.settingsButton.setTag(null);
        this.tipText.setTag(null);
        this.modeText.setTag(null);
        this.captureText.setTag(null);
        this.gridView.setTag(null);
        this.hintText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then schedules the
        // first full bind, which reads every LiveData and registers the observers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which also replaces the all-ones initial value.
                // 0x200 alone is enough because every section of executeBindings tests a mask that
                // includes 0x200, so each value is recomputed and each view is set.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between a change and the next executeBindings, which zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 1 is the view model. Any other ID is not stored, and false is returned for
        // it.
        if (1 == variableId) {
            setViewModel((com.cf.jgpdf.modules.camerascan.CameraScanVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cf.jgpdf.modules.camerascan.CameraScanVM ViewModel) {
        // Bit 0x100 is part of every section mask, so the next bind re-reads all eight fields of
        // the new model and moves each observer slot onto them. notifyPropertyChanged(1) tells
        // property listeners that variable 1 changed.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. Returning true
        // means a dirty bit was set; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged0(fieldId);
            case 1 :
                return onLiveDataChanged1(fieldId);
            case 2 :
                return onLiveDataChanged2(fieldId);
            case 3 :
                return onLiveDataChanged3(fieldId);
            case 4 :
                return onLiveDataChanged4(fieldId);
            case 5 :
                return onLiveDataChanged5(fieldId);
            case 6 :
                return onLiveDataChanged6(fieldId);
            case 7 :
                return onLiveDataChanged7(fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is mHasEdit. Only fieldId 0 marks it dirty, with bit 0x1; any other fieldId returns
     * false and leaves the flags alone. The handlers for slots 1-7 below repeat this with bits 0x2
     * to 0x80.
     */
    public final boolean onLiveDataChanged0(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1: mIsShowGridView, bit 0x2.
     */
    public final boolean onLiveDataChanged1(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2: mIsShowTitle, bit 0x4.
     */
    public final boolean onLiveDataChanged2(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3: mIsShowCaptureText, bit 0x8.
     */
    public final boolean onLiveDataChanged3(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4: mIsInAllScreenMode, bit 0x10.
     */
    public final boolean onLiveDataChanged4(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5: mIsShowTitleView, bit 0x20.
     */
    public final boolean onLiveDataChanged5(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6: mTakeCountOfTimes, bit 0x40.
     */
    public final boolean onLiveDataChanged6(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7: mIsClip, bit 0x80.
     */
    public final boolean onLiveDataChanged7(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared together under the lock. A LiveData change that arrives
        // mid-bind then sets a fresh bit and requests another pass instead of being wiped by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once into a local, so this whole pass uses one model even if
        // setViewModel runs meanwhile. With a null model every LiveData below is null, and
        // safeUnbox turns a null value into false or 0.
        CameraScanVM viewModel = this.viewModel;
        // This is the only value given an initial value here, because neither else branch assigns
        // it. It reaches a view only under mask 0x310, where it is computed.
        float closeButtonMargin = 0.0F;
        boolean flashButtonVisible;
        int gridViewVisibility;
        Drawable shutterButtonDrawable;
        String takeCountText;
        float shutterButtonMargin;
        float flashButtonMargin;
        int albumPanelVisibility;
        int captureTextVisibility;
        int takeCountVisibility;
        boolean allScreenMode;
        boolean showTitleView;
        boolean showTitle;
        boolean hasEdit;
        int gridTipVisibility;
        // 0x3ff covers the eight field bits plus the model and full-rebind bits. When none of them
        // is set, no LiveData is read.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                // Each section registers the current model's LiveData in its slot before reading
                // it. The observer therefore follows a model swap, and a null model clears the
                // slot.
                LiveData hasEditData = viewModel != null ? viewModel.mHasEdit : null;
                updateLiveDataRegistration(0, hasEditData);
                hasEdit = ViewDataBinding.safeUnbox(hasEditData != null ? (Boolean) hasEditData.getValue() : null);
            } else {
                hasEdit = false;
            }
            long showGridFlags = dirtyFlags & 0x302L;
            if (showGridFlags != 0L) {
                LiveData showGridData = viewModel != null ? viewModel.mIsShowGridView : null;
                updateLiveDataRegistration(1, showGridData);
                boolean showGrid = ViewDataBinding.safeUnbox(showGridData != null ? (Boolean) showGridData.getValue() : null);
                if (showGridFlags != 0L) {
                    dirtyFlags |= showGrid ? 524288L : 262144L;
                }
                // showGrid true makes tipText and modeText VISIBLE. False makes them GONE, so they
                // take no layout space.
                gridTipVisibility = showGrid ? View.VISIBLE : View.GONE;
            } else {
                gridTipVisibility = 0;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                LiveData showTitleData = viewModel != null ? viewModel.mIsShowTitle : null;
                updateLiveDataRegistration(2, showTitleData);
                showTitle = ViewDataBinding.safeUnbox(showTitleData != null ? (Boolean) showTitleData.getValue() : null);
            } else {
                showTitle = false;
            }
            long captureTextFlags = dirtyFlags & 0x308L;
            if (captureTextFlags != 0L) {
                LiveData captureTextData = viewModel != null ? viewModel.mIsShowCaptureText : null;
                updateLiveDataRegistration(3, captureTextData);
                boolean showCaptureText = ViewDataBinding.safeUnbox(captureTextData != null ? (Boolean) captureTextData.getValue() : null);
                if (captureTextFlags != 0L) {
                    dirtyFlags |= showCaptureText ? 8388608L : 4194304L;
                }
                captureTextVisibility = showCaptureText ? View.VISIBLE : View.GONE;
                // flashButton is shown only when the capture text is hidden. For example,
                // showCaptureText true makes captureText VISIBLE and passes false for the flash
                // button.
                flashButtonVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!showCaptureText));
            } else {
                captureTextVisibility = 0;
                flashButtonVisible = false;
            }
            // Mask 0x390 includes the mIsClip bit 0x80 because the flash icon depends on both
            // values. A clip change must therefore re-read allScreenMode to know which drawable
            // set to load.
            if ((dirtyFlags & 0x390L) != 0L) {
                LiveData allScreenData = viewModel != null ? viewModel.mIsInAllScreenMode : null;
                updateLiveDataRegistration(4, allScreenData);
                allScreenMode = ViewDataBinding.safeUnbox(allScreenData != null ? (Boolean) allScreenData.getValue() : null);
                if ((dirtyFlags & 0x310L) != 0L) {
                    if (allScreenMode) {
                        dirtyFlags |= 0x2000L | 0x8000L | 0x20000L | 0x200000L | 33554432L;
                    } else {
                        dirtyFlags |= 0x1000L | 0x4000L | 0x10000L | 0x100000L | 16777216L;
                    }
                }
                if ((dirtyFlags & 0x390L) != 0L) {
                    // This picks which clip drawable the block further down loads. Example: if
                    // only mIsClip changes, the dirty value is 0x80, so 0x390 matches while 0x310
                    // does not, and the margins are left alone. With allScreenMode false,
                    // 0x4000000 is added and only the white clip drawable is loaded.
                    dirtyFlags |= allScreenMode ? 0x8000000L : 0x4000000L;
                }
            } else {
                allScreenMode = false;
            }
            // 0x310 is a subset of 0x390, so allScreenMode is read above whenever this runs
            if ((dirtyFlags & 0x310L) != 0L) {
                // All three buttons use the same pair of dimens: the all-screen one in all-screen
                // mode, the normal one otherwise. getDimension returns a pixel value as a float.
                Resources flashResources = this.flashButton.getResources();
                flashButtonMargin = allScreenMode ? flashResources.getDimension(R.dimen.camera_scan_flash_margin_all_screen)
                        : flashResources.getDimension(R.dimen.camera_scan_flash_margin_normal);
                gridViewVisibility = allScreenMode ? View.VISIBLE : View.GONE;
                Resources closeResources = this.closeButton.getResources();
                closeButtonMargin = allScreenMode ? closeResources.getDimension(R.dimen.camera_scan_flash_margin_all_screen)
                        : closeResources.getDimension(R.dimen.camera_scan_flash_margin_normal);
                Resources shutterResources = this.shutterButton.getResources();
                shutterButtonMargin = allScreenMode ? shutterResources.getDimension(R.dimen.camera_scan_flash_margin_all_screen)
                        : shutterResources.getDimension(R.dimen.camera_scan_flash_margin_normal);
                // All-screen mode gives the shutter button the black HD drawable and makes
                // gridView VISIBLE. Otherwise the shutter button gets the white drawable and
                // gridView is GONE.
                shutterButtonDrawable = ViewDataBinding.getDrawableFromResource(this.shutterButton,
                        allScreenMode ? R.drawable.camera_scan_hd_black : R.drawable.camera_scan_hd_white);
            } else {
                shutterButtonDrawable = null;
                shutterButtonMargin = 0.0F;
                flashButtonMargin = 0.0F;
                gridViewVisibility = 0;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                LiveData showTitleViewData = viewModel != null ? viewModel.mIsShowTitleView : null;
                updateLiveDataRegistration(5, showTitleViewData);
                showTitleView = ViewDataBinding.safeUnbox(showTitleViewData != null ? (Boolean) showTitleViewData.getValue() : null);
            } else {
                showTitleView = false;
            }
            long takeCountFlags = dirtyFlags & 0x340L;
            if (takeCountFlags != 0L) {
                LiveData takeCountData = viewModel != null ? viewModel.mTakeCountOfTimes : null;
                updateLiveDataRegistration(6, takeCountData);
                // A null count unboxes to 0, so it counts as none taken, and the text is null.
                // Example: 3 makes the album panel GONE and makes settingsButton and hintText
                // VISIBLE, with hintText showing "3". 0 does the reverse. A negative count hides
                // all three.
                Integer takeCountValue = takeCountData != null ? (Integer) takeCountData.getValue() : null;
                int takeCount = ViewDataBinding.safeUnbox(takeCountValue);
                takeCountText = takeCountValue != null ? takeCountValue.toString() : null;
                boolean noneTaken = takeCount == 0;
                boolean anyTaken = takeCount > 0;
                if (takeCountFlags != 0L) {
                    dirtyFlags |= noneTaken ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x340L) != 0L) {
                    dirtyFlags |= anyTaken ? 8589934592L : 4294967296L;
                }
                albumPanelVisibility = noneTaken ? View.VISIBLE : View.GONE;
                takeCountVisibility = anyTaken ? View.VISIBLE : View.GONE;
            } else {
                takeCountText = null;
                albumPanelVisibility = 0;
                takeCountVisibility = 0;
            }
        } else {
            // These defaults are placeholders only. Each apply block below is guarded by a mask
            // that did not match, so none of these values reaches a view.
            takeCountText = null;
            shutterButtonDrawable = null;
            flashButtonMargin = 0.0F;
            albumPanelVisibility = 0;
            showTitle = false;
            takeCountVisibility = 0;
            hasEdit = false;
            flashButtonVisible = false;
            gridViewVisibility = 0;
            captureTextVisibility = 0;
            shutterButtonMargin = 0.0F;
            showTitleView = false;
            allScreenMode = false;
            gridTipVisibility = 0;
        }
        Drawable clipDrawableBlack;
        Drawable clipDrawableWhite;
        // This runs only when the 0x390 section chose a drawable set. isClip then picks the opened
        // or the closed variant within that set.
        if ((dirtyFlags & 0xc000000L) != 0L) {
            LiveData isClipData = viewModel != null ? viewModel.mIsClip : null;
            updateLiveDataRegistration(7, isClipData);
            boolean isClip = ViewDataBinding.safeUnbox(isClipData != null ? (Boolean) isClipData.getValue() : null);
            if ((dirtyFlags & 0x8000000L) != 0L) {
                dirtyFlags |= isClip ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x4000000L) != 0L) {
                dirtyFlags |= isClip ? 2147483648L : 1073741824L;
            }
            if ((dirtyFlags & 0x8000000L) != 0L) {
                clipDrawableBlack = ViewDataBinding.getDrawableFromResource(this.flashButton,
                        isClip ? R.drawable.camera_scan_clip_opened_black : R.drawable.camera_scan_clip_closed_black);
            } else {
                clipDrawableBlack = null;
            }
            if ((dirtyFlags & 0x4000000L) != 0L) {
                clipDrawableWhite = ViewDataBinding.getDrawableFromResource(this.flashButton,
                        isClip ? R.drawable.camera_scan_clip_opened_white : R.drawable.camera_scan_clip_closed_white);
            } else {
                clipDrawableWhite = null;
            }
        } else {
            clipDrawableWhite = null;
            clipDrawableBlack = null;
        }
        // The drawable set left unloaded this pass is null but is never picked here. That is
        // because this choice uses the same allScreenMode that chose which set to load.
        long flashDrawableFlags = dirtyFlags & 0x390L;
        Drawable flashButtonDrawable;
        if (flashDrawableFlags != 0L) {
            flashButtonDrawable = allScreenMode ? clipDrawableBlack : clipDrawableWhite;
        } else {
            flashButtonDrawable = null;
        }

        // Each apply block tests the same mask as the section that computed its values. A view is
        // therefore touched only when one of its inputs, the model or the full-rebind bit is
        // dirty.
        if ((dirtyFlags & 0x340L) != 0L) {
            this.albumPanel.setVisibility(albumPanelVisibility);
            this.settingsButton.setVisibility(takeCountVisibility);
            TextViewBindingAdapter.setText(this.hintText, takeCountText);
            this.hintText.setVisibility(takeCountVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            CommonUtils.setViewVisible(this.flashButton, flashButtonVisible);
            this.captureText.setVisibility(captureTextVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            CommonUtils.setTopMargin(this.flashButton, flashButtonMargin);
            CommonUtils.setTopMargin(this.closeButton, closeButtonMargin);
            CommonUtils.setTopMargin(this.shutterButton, shutterButtonMargin);
            ImageViewBindingAdapter.setImageDrawable(this.shutterButton, shutterButtonDrawable);
            this.gridView.setVisibility(gridViewVisibility);
        }
        if (flashDrawableFlags != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.flashButton, flashButtonDrawable);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            // focusView follows mHasEdit, toolbar follows mIsShowTitle and titleView follows
            // mIsShowTitleView, each set through CommonUtils.setViewVisible.
            CommonUtils.setViewVisible(this.focusView, hasEdit);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            CommonUtils.setViewVisible(this.toolbar, showTitle);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            this.tipText.setVisibility(gridTipVisibility);
            this.modeText.setVisibility(gridTipVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            CommonUtils.setViewVisible(this.titleView, showTitleView);
        }
    }
    // dirty flags: 0x1-0x80 view model LiveData fields, 0x100 view model, 0x200 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
