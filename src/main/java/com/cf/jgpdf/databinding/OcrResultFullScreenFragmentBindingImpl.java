/*
 * Binds an OCR view model's recognized text to a full-screen edit field in both directions. Data
 * flows out through executeBindings, which reads the current value of recognizedText into the
 * field. Data flows back through editTextandroidTextAttrChanged, which writes each edit into the
 * same LiveData. Dirty bits in mDirtyFlags record what changed: setViewModel, LiveData updates
 * reported through onFieldChange, and invalidateAll each set a bit and request a rebind.
 * executeBindings takes and clears all the bits at once before it reads anything.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cf.jgpdf.modules.ocr.viewmodel.OcrViewModel;

public class OcrResultFullScreenFragmentBindingImpl extends OcrResultFullScreenFragmentBinding  {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatEditText editText;
    // Inverse Binding Event Handlers
    public InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        // The text watcher installed in executeBindings calls this on every edit. It copies the
        // field's text into recognizedText. It does nothing while the view model or its LiveData
        // is null, so edits typed before a view model is set are not stored.
        @Override
        public void onChange() {
            // Inverse of VM.recognizedText.getValue()
            //         is VM.recognizedText.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            OcrViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.recognizedText
            MutableLiveData<String> viewModelRecognizedText = null;
            // viewModel.recognizedText != null
            boolean viewModelRecognizedTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRecognizedText = viewModel.recognizedText;

                viewModelRecognizedTextJavaLangObjectNull = (viewModelRecognizedText) != (null);
                if (viewModelRecognizedTextJavaLangObjectNull) {

                    // Setting the LiveData fires the observer registered in executeBindings, which
                    // sets bit 0x1 and rebinds. The androidx setText adapter leaves the field
                    // alone when its text already matches, so the round trip settles after one
                    // pass.
                    viewModelRecognizedText.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };


    public OcrResultFullScreenFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the root layout and index 1 is the edit text. No id
        // table is passed, so both views are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private OcrResultFullScreenFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and executeBindings uses it at index 0 for the
        // recognizedText LiveData.
        super(bindingComponent, root, 1
            );
        this.editText = (AppCompatEditText) bindings[1];
        // The binding tags are cleared once the views are captured.
        this.editText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This marks the first full bind, which installs the text watcher and reads the initial
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here, not ORed. Bit 0x4 alone still satisfies the 0x7
                // mask, so a full rebind rereads the text. It also reinstalls the watcher, which
                // only this bit triggers.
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
        // Only variable id 11 reaches setViewModel. Any other id returns false, telling the caller
        // this layout did not take the variable.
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
            // Bit 0x2 falls inside the 0x7 mask, so the next bind reads recognizedText from the
            // new view model and moves the LiveData observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the recognizedText registration made in executeBindings. No other slot
        // exists, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                MutableLiveData recognizedText = (MutableLiveData) object;
                return onChangeViewModelRecognizedText(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelRecognizedText(int fieldId) {
        // A fieldId of 0 means the observed value itself changed. Returning true makes the base
        // class request a rebind.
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
            // The flags are copied and cleared under the lock. A change that arrives during the
            // bind therefore sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelRecognizedTextGet = null;
        OcrViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelRecognizedText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read VM.recognizedText
                    viewModelRecognizedText = viewModel.recognizedText;
                }
                // This is called even with null, so an observer left on a previous LiveData is
                // removed when the view model or its field is gone.
                updateLiveDataRegistration(0, viewModelRecognizedText);

                if (viewModelRecognizedText != null) {
                    // read VM.recognizedText.getValue()
                    viewModelRecognizedTextGet = viewModelRecognizedText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is reapplied whenever any of the three bits is set. For example, the
            // LiveData firing (0x1) or a new view model (0x2) both pass the 0x7 mask.
            TextViewBindingAdapter.setText(this.editText, viewModelRecognizedTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the full-invalidation bit installs the watcher, so it is attached after
            // construction or invalidateAll, not after every text change.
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
