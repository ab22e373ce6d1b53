/*
 * Concrete binding for ocr_result_activity. The constructor collects the root LinearLayout and
 * nine views into a ten-slot array and passes them to the base class in its parameter order, then
 * schedules a first rebind. Setting the OcrViewModel sets flag 0x1, notifies property 11 and
 * requests a rebind. executeBindings still only clears the flags, because no attribute is bound.
 * The dirty flags are accessed inside synchronized(this).
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.jgpdf.R;

/**
 * Binds ocr_result_activity. OcrResultActivity wires every view itself, so the view model is only
 * stored.
 */
public class OcrResultActivityBindingImpl extends OcrResultActivityBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, and the nine id-only views take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ocr_result_title_bar, 1);
        sViewsWithIds.put(R.id.ocr_result_container, 2);
        sViewsWithIds.put(R.id.ocr_txt_option, 3);
        sViewsWithIds.put(R.id.ocr_txt_mode, 4);
        sViewsWithIds.put(R.id.ocr_txt_copy, 5);
        sViewsWithIds.put(R.id.ocr_txt_share, 6);
        sViewsWithIds.put(R.id.ocr_txt_export_word, 7);
        sViewsWithIds.put(R.id.ocr_txt_translate, 8);
        sViewsWithIds.put(R.id.ocr_txt_auto_typeset, 9);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public OcrResultActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private OcrResultActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots into constructor order. For example, bindings[9] is
        // ocr_txt_auto_typeset and is passed as actionButton, and bindings[3], ocr_txt_option, is
        // the plain TextView passed as optionButton.
        super(bindingComponent, root, 0
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[9]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[5]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[7]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[6]
            , (com.cf.jgpdf.common.ui.widget.TitleBar) bindings[1]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 has no variable behind it and marks a full rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11, viewModel, is accepted; any other id returns false and changes nothing.
        if (11 == variableId) {
            setViewModel((com.cf.jgpdf.modules.ocr.viewmodel.OcrViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cf.jgpdf.modules.ocr.viewmodel.OcrViewModel viewModel) {
        // The field is set before the flag and the notification, so listeners that call
        // getViewModel see the new value.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the flags is what makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
