/*
 * Concrete binding for ocr_activity_preview. The constructor collects the root and seven views
 * into an eight-slot array, hands them to the base class and schedules a first rebind. The only
 * variable is the OcrPreviewVM view model: setting it marks a dirty flag and asks for a rebind.
 * executeBindings then just clears the flags, because no view attribute depends on the view model.
 * The dirty flags are read and written inside synchronized(this), so setters and the rebind can
 * run from different threads.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.jgpdf.R;

/**
 * Binds ocr_activity_preview: a title bar, the page pager and the bottom actions. The screen
 * wires the views by hand, so the view model is only stored.
 */
public class OcrActivityPreviewBindingImpl extends OcrActivityPreviewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.img_viewpager, 2);
        sViewsWithIds.put(R.id.ocr_txt_rotation, 3);
        sViewsWithIds.put(R.id.ocr_txt_edit, 4);
        sViewsWithIds.put(R.id.ocr_txt_recognize, 5);
        sViewsWithIds.put(R.id.tv_pdf_preview, 6);
        sViewsWithIds.put(R.id.tv_save_to_album, 7);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OcrActivityPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private OcrActivityPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. The casts must match the slot numbers above; for
        // example, bindings[2] is the view with id img_viewpager and is passed as the ViewPager2.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.cf.jgpdf.common.ui.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tag the runtime used to find the root is cleared, then setRootTag stores this
        // binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the flag with no variable behind it, so a full rebind is pending even when no
            // view model is set.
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
        // 12 is the variable id this binding accepts for viewModel. Any other id returns false, so
        // the caller knows the value was not applied.
        if (12 == variableId) {
            setViewModel((com.cf.jgpdf.modules.imgprocessing.ocrpreview.viewmodel.OcrPreviewVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cf.jgpdf.modules.imgprocessing.ocrpreview.viewmodel.OcrPreviewVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Flag 0x1 marks the view model dirty. notifyPropertyChanged then tells listeners of
            // id 12 before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from the view model, so a rebind only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * rebind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
