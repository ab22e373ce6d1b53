/*
 * Binds the login layout's views and keeps a checkbox in two-way sync with the view model's
 * agreementChecked observable. The constructor gets the views from the layout by their
 * sViewsWithIds slots. setViewModel, invalidateAll and the observable's change callback each set
 * dirty-flag bits and request a rebind. executeBindings then reads and clears those bits under the
 * lock and pushes the value into the checkbox. On a full rebind it also attaches checkedListener,
 * which carries user clicks back into the observable.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaImageView;
import com.cf.jgpdf.common.ui.widget.AlphaTextView;
import com.cf.jgpdf.common.ui.widget.TitleBar;
import com.cf.jgpdf.modules.login.viewmodel.LoginViewModel;

public class LoginActivityBindingImpl extends LoginActivityBinding  {

    /**
     * Maps each view ID to its slot in the bindings array that mapBindings fills; slot 0 is the
     * root, and slot 1, the checkbox, is not listed here, so it is not found by ID.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_title_bar, 2);
        sViewsWithIds.put(R.id.iv_login_logo, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.phone_divider, 5);
        sViewsWithIds.put(R.id.et_verification_code, 6);
        sViewsWithIds.put(R.id.tv_get_verification_code, 7);
        sViewsWithIds.put(R.id.verification_code_divider, 8);
        sViewsWithIds.put(R.id.tv_login_tip, 9);
        sViewsWithIds.put(R.id.tv_login, 10);
        sViewsWithIds.put(R.id.ll_login_agreement, 11);
        sViewsWithIds.put(R.id.tv_login_agreement, 12);
        sViewsWithIds.put(R.id.tv_login_wechat_logo, 13);
        sViewsWithIds.put(R.id.tv_login_quickly, 14);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public LoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover the root at slot 0 plus the 14 views in slots 1 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used for agreementChecked at index
        // 0. The views are cast by position, so their order must match the base constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (EditText) bindings[4]
            , (EditText) bindings[6]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[11]
            , (TitleBar) bindings[2]
            , (View) bindings[5]
            , (AlphaTextView) bindings[7]
            , (AlphaTextView) bindings[10]
            , (TextView) bindings[12]
            , (AlphaTextView) bindings[14]
            , (TextView) bindings[9]
            , (AlphaImageView) bindings[13]
            , (View) bindings[8]
            );
        this.cbAgree.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with just the full-rebind bit, so the first
        // executeBindings also attaches the checkbox listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone already makes executeBindings redo
                // every binding: its 0x7 mask includes bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whatever set it, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted; any other id returns false and leaves the binding unchanged.
        if (11 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read agreementChecked but not re-attach listeners,
            // which only bit 0x4 does.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the agreementChecked observable registered in executeBindings; no other
        // local field exists, so other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgreementChecked(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAgreementChecked(int fieldId) {
        // Only fieldId 0 marks bit 0x1; the return value reports whether the change marked
        // anything dirty.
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
        long dirtyFlags;
        // Copying and then zeroing the flags under the lock means changes made during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        ObservableBoolean viewModelAgreementChecked = null;
        boolean viewModelAgreementCheckedGet = false;

        // Example: after setViewModel the flags are 0x2; 0x2 & 0x7 is nonzero, so the value is
        // re-read, while 0x2 & 0x4 is zero, so the listeners are not re-attached.
        if ((dirtyFlags & 0x7L) != 0) {
            // Despite its name, viewModelNull is true when viewModel is present.
            boolean viewModelNull = (viewModel) != (null);
            if (viewModelNull) {
                viewModelAgreementChecked = viewModel.agreementChecked;
            }
            // Registers the current observable at local field 0 on each pass, so its later changes
            // reach onFieldChange with localFieldId 0.
            updateRegistration(0, viewModelAgreementChecked);

            // With no view model or no observable, the get is skipped and the checkbox is set to
            // false.
            if ((viewModelAgreementChecked) != (null)) {
                viewModelAgreementCheckedGet = viewModelAgreementChecked.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbAgree, viewModelAgreementCheckedGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind; the null argument means no plain checked-change listener
            // is installed alongside the inverse one.
            CompoundButtonBindingAdapter.setListeners(this.cbAgree, (null), checkedListener);
        }
    }
    // Writes the checkbox state back into viewModel.agreementChecked
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the new state first; if the view model or its observable is absent, the click
            // is not stored anywhere.
            boolean callbackArg_0 = cbAgree.isChecked();
            LoginViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                ObservableBoolean viewModelAgreementChecked = viewModel.agreementChecked;
                if ((viewModelAgreementChecked) != (null)) {
                    viewModelAgreementChecked.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.agreementChecked
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    */
}
