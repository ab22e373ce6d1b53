/*
 * Binds one PDF item view to a PdfItemEditVM. setItemVM sets bit 0x2 and a change to the parent
 * view model's notVip observable sets bit 0x1; each then requests a rebind. executeBindings reads
 * the item's click handler, title and file path, and the notVip flag, and pushes them into the
 * views. Bit 0x4 forces a full pass, and the nested null checks let any missing link fall back to
 * null or false.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.pdf.viewmodel.PdfEditVM;

import app.common.util.CommonUtils;
import app.pdf.edit.PdfItemEditVM;
import app.pdf.model.TextState;
import app.ui.binding.ImageBindingAdapters;
import app.main.core.common.ui.binding.command.ClickCommand;

public class ImgPluzzleItemLayoutBindingImpl extends ImgPluzzleItemLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id only. Their numbers are slots in the 8-element bindings
        // array, after the root at 0 and the bound views at 1 to 5.
        sViewsWithIds.put(R.id.ll_watermark_text, 6);
        sViewsWithIds.put(R.id.tv_logo, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ImgPluzzleItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array that the private constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ImgPluzzleItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.cf.jgpdf.modules.pdf.view.PdfImgView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.ivBackground.setTag(null);
        this.ivCheck.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pdfImageView.setTag(null);
        this.rlWatermark.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits and passes every mask test, so the next
                // pass rebinds every view.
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
        // Only variable id 12 is accepted; any other id returns false.
        if (12 == variableId) {
            setItemVM((PdfItemEditVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemVM(@Nullable PdfItemEditVM ItemVM) {
        this.mItemVM = ItemVM;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the item's fields and re-register the notVip
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the notVip observable registered during executeBindings.
                return onChangeItemVMPdfEditVMNotVip(fieldId);
        }
        return false;
    }
    public final boolean onChangeItemVMPdfEditVMNotVip(int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false and schedule nothing.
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
            // Copying and clearing under the lock means a change during the pass sets new bits
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PdfEditVM itemVMPdfEditVM = null;
        TextState itemVMPdfItem = null;
        java.lang.String itemVMTitle = null;
        java.lang.String itemVMPdfItemFilepath = null;
        boolean itemVMPdfEditVMNotVipGet = false;
        PdfItemEditVM itemVM = mItemVM;
        ClickCommand<android.view.View> itemVMCheckClickHandler = null;
        androidx.databinding.ObservableBoolean itemVMPdfEditVMNotVip = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // The title, click handler and file path depend only on the item, so a pass with
                // only 0x1 set skips them.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (itemVM != null) {
                        // read itemVM.pdfItem
                        itemVMPdfItem = itemVM.pdfItem;
                        // read itemVM.checkClickHandler
                        itemVMCheckClickHandler = itemVM.checkClickHandler;
                        // read itemVM.title
                        itemVMTitle = itemVM.title;
                    }


                    // A null pdfItem leaves the file path null, and pdfImageView then gets a null
                    // url.
                    if (itemVMPdfItem != null) {
                        // read itemVM.pdfItem.filepath
                        itemVMPdfItemFilepath = itemVMPdfItem.filepath;
                    }
                }

                if (itemVM != null) {
                    // read itemVM.pdfEditVM
                    itemVMPdfEditVM = itemVM.viewModel;
                }


                if (itemVMPdfEditVM != null) {
                    // read itemVM.pdfEditVM.notVip
                    itemVMPdfEditVMNotVip = itemVMPdfEditVM.notVip;
                }
            // Re-registering slot 0 each pass follows the current notVip. A null view model or
            // item passes null and drops the previous listener.
            updateRegistration(0, itemVMPdfEditVMNotVip);


            if (itemVMPdfEditVMNotVip != null) {
                // read itemVM.pdfEditVM.notVip.get()
                itemVMPdfEditVMNotVipGet = itemVMPdfEditVMNotVip.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            CommonUtils.bindOnClickCommand(this.ivBackground, itemVMCheckClickHandler, false);
            // ivCheck receives the item's title string as its url argument.
            ImageBindingAdapters.setImageUrl(this.ivCheck, itemVMTitle, 0);
            ImageBindingAdapters.setImageUrl(this.pdfImageView, itemVMPdfItemFilepath, 0);
            CommonUtils.bindOnClickCommand(this.tvTitle, itemVMCheckClickHandler, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: notVip true shows rlWatermark. A null item, a null parent or notVip false
            // gives false.
            CommonUtils.setViewVisible(this.rlWatermark, itemVMPdfEditVMNotVipGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemVM.pdfEditVM.notVip
        flag 1 (0x2L): itemVM
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
