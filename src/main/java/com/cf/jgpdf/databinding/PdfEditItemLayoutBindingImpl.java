/*
 * Binds one PdfItemEditVM to its row. The item's title and its pdfItem file path go to two image
 * views through ImageBindingAdapters, and its click handler goes to the select icon and the name
 * text. An ObservableBoolean held by the item's parent view model drives the visibility of the
 * selection container. setItem sets bit 0x2, a change to that boolean sets 0x1 through
 * onFieldChange, and executeBindings reads the item fields under mask 0x6 and the boolean under
 * 0x7.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.pdf.view.PdfImgView;
import com.cf.jgpdf.modules.pdf.viewmodel.PdfEditVM;

import app.ui.binding.ImageBindingAdapters;
import app.main.core.common.ui.binding.command.ClickCommand;
import app.pdf.edit.PdfItemEditVM;
import app.pdf.model.TextState;
import app.common.util.CommonUtils;

public class PdfEditItemLayoutBindingImpl extends PdfEditItemLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two views reached by id fill slots 6 and 7; slots 1 to 5 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_watermark_text, 6);
        sViewsWithIds.put(R.id.tv_logo, 7);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;

    public PdfEditItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, bound views at 1 to 5, and the id-mapped views at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PdfEditItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and executeBindings uses it at index 0 for the parent
        // view model's boolean.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (PdfImgView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        this.selectIcon.setTag(null);
        this.thumbIcon.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageImage.setTag(null);
        this.selectedContainer.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings, so a full rebind sets the images, the
                // click handlers and the visibility.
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
        // Only id 12 is handled, dispatching to setItem; other ids return false.
        if (12 == variableId) {
            setItem((PdfItemEditVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PdfItemEditVM Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 matches both 0x6 and 0x7. A new item therefore rereads its own fields and
            // re-registers the boolean from its view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the boolean registered in executeBindings. A change to it sets 0x1 through
            // onChangeViewModelSelected, and returning true requests a rebind.
            case 0 :
                ObservableBoolean selected = (ObservableBoolean) object;
                return onChangeViewModelSelected(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSelected(int fieldId) {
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
        PdfItemEditVM item = mItem;
        PdfEditVM viewModel = null;
        String itemPdfItemFilepath = null;
        boolean viewModelSelectedGet = false;
        String itemTitle = null;
        ClickCommand<View> itemCheckClickHandler = null;
        ObservableBoolean viewModelSelected = null;
        TextState itemPdfItem = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The item fields are plain reads with no observers. They refresh only when the item
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.pdfItem
                    itemPdfItem = item.pdfItem;
                    // read item.checkClickHandler
                    itemCheckClickHandler = item.checkClickHandler;
                    // read item.title
                    itemTitle = item.title;
                }
                // A null pdfItem leaves the file path null, and that null is still handed to the
                // image adapter below.
                if (itemPdfItem != null) {
                    // read item.pdfItem.filepath
                    itemPdfItemFilepath = itemPdfItem.filepath;
                }
            }

                // Unlike the block above, this runs for every dirty bit, including 0x1 alone, so
                // the boolean is reread each time it fires.
                if (item != null) {
                    // read item.viewModel
                    viewModel = item.viewModel;
                }
                if (viewModel != null) {
                    // read item.viewModel.selected
                    viewModelSelected = viewModel.notVip;
                }
                // Registering on each pass moves the observer when a different item or view model
                // is bound. Passing null removes it.
                updateRegistration(0, viewModelSelected);

                // A missing item, view model or boolean leaves the value false.
                if (viewModelSelected != null) {
                    // read item.viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The select icon and the name text share one click handler. Each image call passes 0
            // as its last argument.
            CommonUtils.bindOnClickCommand(this.selectIcon, itemCheckClickHandler, false);
            ImageBindingAdapters.setImageUrl(this.thumbIcon, itemTitle, 0);
            ImageBindingAdapters.setImageUrl(this.pageImage, itemPdfItemFilepath, 0);
            CommonUtils.bindOnClickCommand(this.nameText, itemCheckClickHandler, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a boolean change sets only 0x1. Since 0x1 & 0x7 is nonzero but 0x1 & 0x6 is
            // zero, the visibility updates while the images and click handlers are left as they
            // were.
            CommonUtils.setViewVisible(this.selectedContainer, viewModelSelectedGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.viewModel.selected
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
