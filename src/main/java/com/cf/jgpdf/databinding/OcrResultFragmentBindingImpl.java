/*
 * Keeps the page's edit text and the view model's recognizedText LiveData in step in both
 * directions. executeBindings reads the LiveData, registers it as observed field 0 and writes its
 * value into the edit text. A later LiveData change arrives through onFieldChange, sets flag 0x1
 * and triggers another rebind. In the other direction, the TextWatcher attached on a full rebind
 * calls editTextandroidTextAttrChanged, which pushes the typed text into the same LiveData. The
 * dirty flags are swapped under synchronized(this), while the bindings are applied outside the
 * lock.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.ocr.viewmodel.OcrViewModel;

/**
 * Binds the OCR result page. The editor below the pager shows recognizedText, and user edits are
 * written back to the same LiveData, as in the full-screen result.
 */
public class OcrResultFragmentBindingImpl extends OcrResultFragmentBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the bound editor; the three id-only views follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager_container, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.edit_container, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Found by tag rather than by id, so it is absent from sViewsWithIds and arrives in slot 1.
     */
    @NonNull
    public final AppCompatEditText editText;
    // Inverse Binding Event Handlers
    public InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // A null view model or LiveData drops the edit.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            OcrViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelRecognizedText = viewModel.recognizedText;
                if (viewModelRecognizedText != null) {
                    // setValue must run on the main thread. The new value comes back through
                    // onFieldChange and rebinds the editor with the text it already shows.
                    viewModelRecognizedText.setValue(callbackArg_0);
                }
            }
        }
    };

    public OcrResultFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the editor and the three views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private OcrResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: viewModel.recognizedText in slot 0.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[4]
            , (ViewPager) bindings[3]
            , (FrameLayout) bindings[2]
            );
        // The layout tags on the editor and the root are cleared before setRootTag stores this
        // binding on the root.
        this.editText = (AppCompatEditText) bindings[1];
        this.editText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 has no variable behind it. executeBindings takes it as a full rebind, which
                // also attaches the text watcher.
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
        // 11 is the viewModel id, the same id that setViewModel notifies.
        if (11 == variableId) {
            setViewModel((OcrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OcrViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only flag 0x2 is set; the next executeBindings replaces the old LiveData observer
            // with one for the new view model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the recognizedText LiveData registered in executeBindings, and no other slot
        // exists.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecognizedText(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelRecognizedText(int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id returns false, and no rebind
        // follows.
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
            // The flags are copied and reset under the lock, so a change flagged while the rest of
            // this method runs schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelRecognizedTextGet = null;
        OcrViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelRecognizedText = null;

        // 0x7 covers all three flags, so any change, including one to the view model alone,
        // re-reads the text. For example, setViewModel sets 0x2; 0x2 & 0x7 is nonzero, so the new
        // recognizedText is registered and its value shown.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelRecognizedText = viewModel.recognizedText;
                }
                // Called even with null, which drops the observer on a previous view model's
                // LiveData in slot 0.
                updateLiveDataRegistration(0, viewModelRecognizedText);

                if (viewModelRecognizedText != null) {
                    viewModelRecognizedTextGet = viewModelRecognizedText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model or LiveData this sets null, leaving the editor empty.
            TextViewBindingAdapter.setText(this.editText, viewModelRecognizedTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher never changes, so it is attached only on a full rebind.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recognizedText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
