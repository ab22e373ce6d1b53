/*
 * Binds the PDF edit screen to a PdfEditVM. Three ObservableFields drive the title text, the page
 * index text and the visibility of one icon, an ObservableArrayList feeds the page RecyclerView,
 * and six click commands are attached to seven toolbar and action views. Observed fields sit in
 * four local slots; when one reports a change, onFieldChange sets its own dirty bit, while
 * setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings takes and clears the bits,
 * rereads only the groups whose masks match, and then pushes those values to the views.
 */
package com.cf.jgpdf.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter;
import com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout;
import com.cf.jgpdf.modules.pdf.view.StickerView;
import com.cf.jgpdf.modules.pdf.viewmodel.PdfEditVM;

import app.ui.binding.RecyclerViewBindings;
import app.main.core.common.ui.binding.command.ClickCommand;
import app.base.core.ui.binding.adapter.model.EmptyFileList;
import app.pdf.core.common.ui.binding.itembinding.ItemBinding;
import app.common.util.CommonUtils;

public class PdfEditActivityBindingImpl extends PdfEditActivityBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These are views reached by id; they occupy slots 11 to 16, while slots 1 to 10 are not
        // listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdf_sticker, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.pdf_txt_watermark, 13);
        sViewsWithIds.put(R.id.pdf_txt_signature, 14);
        sViewsWithIds.put(R.id.pdf_txt_encryption, 15);
        sViewsWithIds.put(R.id.pdf_txt_to_word, 16);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The fields named by slot number have no counterpart in the base class. executeBindings gives
     * each one a click command, and mboundView5 also has its visibility bound.
     */
    @NonNull
    public final AlphaRelativeLayout mboundView10;
    @NonNull
    public final ImageView mboundView5;
    @NonNull
    public final AlphaRelativeLayout mboundView7;
    @NonNull
    public final AlphaRelativeLayout mboundView8;
    @NonNull
    public final AlphaRelativeLayout mboundView9;

    public PdfEditActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: 0 is the root, 1 to 10 are the views bound in executeBindings, and 11
        // to 16 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private PdfEditActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots match the registrations in executeBindings: 0 is hint, 1 is
        // title, 2 is pdfPassword, and 3 is items.
        super(bindingComponent, root, 4
            , (AlphaRelativeLayout) bindings[1]
            , (AlphaRelativeLayout) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[12]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[4]
            , (StickerView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            );
        this.backLayout.setTag(null);
        this.saveLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView10 = (AlphaRelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (AlphaRelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AlphaRelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AlphaRelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.pageIndex.setTag(null);
        this.pdfEditRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every inner mask in executeBindings includes 0x30, so bit 0x20 rebinds every
                // group. It is also the only bit that sets the empty view.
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
        // Only variable id 12 reaches setViewModel. Other ids return false.
        if (12 == variableId) {
            setViewModel((PdfEditVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PdfEditVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every inner mask includes bit 0x10. A new view model therefore has all its fields
            // reread, its commands rebound, and each observer moved onto the new instance.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The dispatch depends only on localFieldId: slot 0 sets 0x1, slot 1 sets 0x2, slot 2 sets
        // 0x4 and slot 3 sets 0x8. Any unknown slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 : {
                ObservableField sizeField = (ObservableField) object;
                return onChangeViewModelSize(fieldId);
            }
            case 1 : {
                ObservableField titleField = (ObservableField) object;
                return onChangeViewModelTitleAsString(fieldId);
            }
            case 2 : {
                ObservableField nameField = (ObservableField) object;
                return onChangeViewModelNameAsString(fieldId);
            }
            case 3 : {
                ObservableArrayList itemList = (ObservableArrayList) object;
                return onChangeViewModelItems(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModelSize(int fieldId) {
        // fieldId 0 means the field's value itself changed. Returning true makes the base class
        // request a rebind, and any other fieldId is ignored with false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitleAsString(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNameAsString(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelItems(int fieldId) {
        // The base class reports list changes with fieldId 0, so adding, removing or replacing an
        // item sets 0x8. That bit reruns the 0x38 group and refreshes the RecyclerView.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change raised while binding sets
            // a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSizeGet = null;
        String viewModelTitleAsStringGet = null;
        boolean viewModelNameAsStringNotEmpty = false;
        ObservableArrayList viewModelItems = null;
        ItemBinding viewModelItemBinding = null;
        BindingRecyclerViewAdapter viewModelAdapter = null;
        ClickCommand<View> viewModelDefaultCommand = null;
        ClickCommand<View> viewModelGridCommand = null;
        ClickCommand<View> viewModelWatermarkCommand = null;
        ClickCommand<View> viewModelPasswordCommand = null;
        ClickCommand<View> viewModelLockCommand = null;
        ClickCommand<View> viewModelShareCommand = null;
        // The view model is read once into a local, so the whole pass works on one instance even
        // if setViewModel runs during it.
        PdfEditVM viewModel = mViewModel;

        // 0x3f covers all six flags, and each inner mask joins one field flag with 0x30. For
        // example, a size change sets 0x1, which matches only 0x31, so only pageIndex is updated.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> viewModelSize = null;
                if (viewModel != null) {
                    // read VM.size
                    viewModelSize = viewModel.hint;
                }
                // Registering null removes the observer from a previous hint field when the view
                // model is absent. The same holds for slots 1 to 3 below.
                updateRegistration(0, viewModelSize);

                if (viewModelSize != null) {
                    // read VM.size.get()
                    viewModelSizeGet = viewModelSize.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelTitleAsString = null;
                if (viewModel != null) {
                    // read VM.titleAsString
                    viewModelTitleAsString = viewModel.title;
                }
                updateRegistration(1, viewModelTitleAsString);

                if (viewModelTitleAsString != null) {
                    // read VM.titleAsString.get()
                    viewModelTitleAsStringGet = viewModelTitleAsString.get();
                }
            }
            // The commands are read only when the view model changed or everything was
            // invalidated. A field change alone leaves these locals null, but the command bindings
            // below use the same 0x30 mask, so they are skipped in that case.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read the click commands
                viewModelGridCommand = viewModel.gridCommand;
                viewModelLockCommand = viewModel.lockCommand;
                viewModelWatermarkCommand = viewModel.watermarkCommand;
                viewModelPasswordCommand = viewModel.passwordCommand;
                viewModelDefaultCommand = viewModel.defaultCommand;
                viewModelShareCommand = viewModel.shareCommand;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> viewModelNameAsString = null;
                if (viewModel != null) {
                    // read VM.nameAsString
                    viewModelNameAsString = viewModel.pdfPassword;
                }
                // Observing pdfPassword lets setting or clearing it toggle mboundView5's
                // visibility without a new view model.
                updateRegistration(2, viewModelNameAsString);

                // read !TextUtils.isEmpty(VM.nameAsString.get())
                viewModelNameAsStringNotEmpty = !TextUtils.isEmpty(viewModelNameAsString != null ? (String) viewModelNameAsString.get() : null);
            }
            // The item binding and adapter are read with the list but are not registered. A change
            // to either is picked up only when this group reruns, after a list change or a new
            // view model.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read VM.items
                    viewModelItems = viewModel.items;
                    viewModelItemBinding = viewModel.itemBinding;
                    viewModelAdapter = viewModel.adapter;
                }
                // Slot 3 tracks the list object itself, so changes to its contents set 0x8 through
                // onChangeViewModelItems.
                updateRegistration(3, viewModelItems);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Example: setViewModel sets 0x10, which matches 0x30, so all seven click targets are
            // rebound. The share command goes to both mboundView5 and mboundView9, and the grid
            // command goes to saveLayout.
            CommonUtils.bindOnClickCommand(this.backLayout, viewModelDefaultCommand, false);
            CommonUtils.bindOnClickCommand(this.mboundView10, viewModelWatermarkCommand, false);
            CommonUtils.bindOnClickCommand(this.mboundView5, viewModelShareCommand, false);
            CommonUtils.bindOnClickCommand(this.mboundView7, viewModelPasswordCommand, false);
            CommonUtils.bindOnClickCommand(this.mboundView8, viewModelLockCommand, false);
            CommonUtils.bindOnClickCommand(this.mboundView9, viewModelShareCommand, false);
            CommonUtils.bindOnClickCommand(this.saveLayout, viewModelGridCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleAsStringGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // This passes true only when pdfPassword holds a non-empty string. A null field or a
            // null view model passes false, because TextUtils.isEmpty treats null as empty.
            CommonUtils.setViewVisible(this.mboundView5, viewModelNameAsStringNotEmpty);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.pageIndex, viewModelSizeGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // A new EmptyFileList is set only under bit 0x20, which invalidateAll sets, including
            // the call made from the constructor.
            RecyclerViewBindings.setEmptyView(this.pdfEditRoot, new EmptyFileList());
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Items, item binding and adapter are passed together, followed by two null arguments.
            // With no view model, all three values are null.
            RecyclerViewBindings.setItems(this.pdfEditRoot, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.size
        flag 1 (0x2L): viewModel.titleAsString
        flag 2 (0x4L): viewModel.nameAsString
        flag 3 (0x8L): viewModel.items
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
