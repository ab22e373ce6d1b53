/*
 * Keeps three observable values of an InviteVM in step with the invite tab's views, using a bit
 * set of dirty flags. Setting the view model or calling invalidateAll sets a bit and requests a
 * rebind, and a change callback from a registered observable sets a bit. executeBindings then
 * takes and clears the bits under the instance lock, re-registers listeners on the observables the
 * view model now holds, and writes only the views whose bits are set. mDirtyFlags is the state
 * shared between these writers and executeBindings, so each read and write of it after
 * construction is synchronized on the binding.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.jgpdf.R;

import app.common.util.CommonUtils;

/**
 * Binds InviteVM to the invite tab. codeButtonText goes to tvExchangeCode, inviteCodeText to tvNotice,
 * and shareDoneToday to confirmButton's enabled state and text.
 */
public class TabInviteFragmentBindingImpl extends TabInviteFragmentBinding  {

    /**
     * Maps each layout view that has an id but no expression to its slot in the array built by
     * mapBindings; slots 4 to 17 come from here, and slots 0 to 3 are not listed.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.heard, 4);
        sViewsWithIds.put(R.id.tv_invite_vip_rule, 5);
        sViewsWithIds.put(R.id.invite_content, 6);
        sViewsWithIds.put(R.id.invite_act_title, 7);
        sViewsWithIds.put(R.id.invite_act_rule, 8);
        sViewsWithIds.put(R.id.invite_code_layout, 9);
        sViewsWithIds.put(R.id.tv_invite_copy, 10);
        sViewsWithIds.put(R.id.invite_guide, 11);
        sViewsWithIds.put(R.id.invite_share, 12);
        sViewsWithIds.put(R.id.send_share_poster, 13);
        sViewsWithIds.put(R.id.share_face_to_face, 14);
        sViewsWithIds.put(R.id.get_record, 15);
        sViewsWithIds.put(R.id.rv_frd_layout, 16);
        sViewsWithIds.put(R.id.invite_free_day, 17);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * The array size of 18 must reach index 17, the highest slot used in sViewsWithIds.
     */
    public TabInviteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private TabInviteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the local ids 0, 1 and 2 used by
        // updateRegistration and onFieldChange; the casts are matched to the superclass
        // constructor by position, so adding or moving a view means changing both lists together.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[13]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[10]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[5]
            , (com.cf.jgpdf.common.ui.widget.HtmlTextView) bindings[1]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root and the three views written by executeBindings have their tags reset to null
        // once they are held in fields.
        this.mboundView0.setTag(null);
        this.tvExchangeCode.setTag(null);
        this.tvNotice.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x10, so the first executeBindings
        // writes all three views even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask used later (0x19, 0x1c, 0x1a), so a full invalidation
                // rewrites tvExchangeCode, tvNotice and confirmButton; plain assignment is enough
                // because this bit alone already selects every group.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, since the constructor
            // leaves 0x10 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the binding id of the view model variable
        if (12 == variableId) {
            // Only id 12 is accepted, and a value of another type under that id throws
            // ClassCastException; any other id returns false and leaves state untouched.
            setViewModel((com.cf.jgpdf.modules.invitevip.viewmode.InviteVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cf.jgpdf.modules.invitevip.viewmode.InviteVM ViewModel) {
        // Bit 0x8 is in all three masks, so a new view model, or null, rewrites every bound view;
        // with null, executeBindings writes null texts, enables confirmButton and shows the
        // free_vip_recv text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Listeners on this binding hear that property 12 changed before the rebind is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateRegistration: 0 holds codeButtonText, 1
        // shareDoneToday and 2 inviteCodeText, and each handler sets the matching bit 0x1, 0x2 or
        // 0x4; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged(fieldId);
            case 1 :
                return onReceivedChanged(fieldId);
            case 2 :
                return onCodeChanged(fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0 (codeButtonText); only field id 0 sets bit 0x1, and any other field id is
     * ignored and returns false.
     */
    public final boolean onTitleChanged(int fieldId) {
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
     * Handles slot 1 (shareDoneToday), setting bit 0x2 for field id 0 only.
     */
    public final boolean onReceivedChanged(int fieldId) {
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
     * Handles slot 2 (inviteCodeText), setting bit 0x4 for field id 0 only.
     */
    public final boolean onCodeChanged(int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change that arrives while
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel or one of its observables is
        // null: null texts, with shareDoneToday treated as false.
        java.lang.String viewModelCodeButtonText = null;
        java.lang.String viewModelInviteCodeTextGet = null;
        java.lang.String confirmButtonAndroidStringSyreLioRecved = null;
        boolean viewModelShareDoneTodayGet = false;
        boolean confirmButtonAndroidStringSyreLioRecvedViewModelShareDoneTodayGetConfirmButtonEnableConfirmButtonAndroidStringSyreLioRecvConfirmButtonAndroidStringSyreLioRecved = false;
        com.cf.jgpdf.modules.invitevip.viewmode.InviteVM viewModel = mViewModel;
        boolean viewModelInviteCodeTextGetIsViewModelInviteCodeTextGetNullOrEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelInviteCodeText = null;
        androidx.databinding.ObservableBoolean viewModelShareDoneToday = null;
        boolean viewModelInviteCodeTextGetIsViewModelInviteCodeTextGetNullOrEmptyViewInvisibleViewVisible = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeButtonText1 = null;

        // 0x1f covers bits 0 to 4, so this block runs on any of them; with a null viewModel the
        // three observable locals stay null.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.codeButtonText
                    viewModelCodeButtonText1 = viewModel.codeButtonText;
                    // read viewModel.inviteCodeText
                    viewModelInviteCodeText = viewModel.inviteCodeText;
                    // read viewModel.shareDoneToday
                    viewModelShareDoneToday = viewModel.shareDoneToday;
                }


                if ((dirtyFlags & 0x19L) != 0) {
                        // Points slot 0 at the current codeButtonText so a swapped field object is
                        // the one listened to; this group runs for mask 0x19, meaning
                        // codeButtonText, viewModel or full invalidation.
                        updateRegistration(0, viewModelCodeButtonText1);
                        // read viewModel.codeButtonText.get()
                        viewModelCodeButtonText = viewModelCodeButtonText1 != null ? viewModelCodeButtonText1.get() : null;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        // Mask 0x1c is 0x10 | 0x8 | 0x4. For example, if only onCodeChanged fired,
                        // the flags are 0x4, so only this group and the tvNotice writes run;
                        // TextUtils.isEmpty is true for null and zero-length text alike, so both
                        // give false here.
                        updateRegistration(2, viewModelInviteCodeText);

                        // read viewModel.inviteCodeText.get()
                        viewModelInviteCodeTextGet = viewModelInviteCodeText != null ? viewModelInviteCodeText.get() : null;


                        // read !TextUtils.isEmpty(viewModel.inviteCodeText.get())
                        viewModelInviteCodeTextGetIsViewModelInviteCodeTextGetNullOrEmpty = !android.text.TextUtils.isEmpty(viewModelInviteCodeTextGet);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        // Mask 0x1a is 0x10 | 0x8 | 0x2. If shareDoneToday is true, the button is
                        // disabled and gets the free_vip_recved text; if it is false or the
                        // observable is null, the button is enabled with free_vip_recv. Both
                        // strings are looked up from confirmButton's resources each time this
                        // group runs.
                        updateRegistration(1, viewModelShareDoneToday);
                        // read viewModel.shareDoneToday.get()
                        viewModelShareDoneTodayGet = viewModelShareDoneToday != null ? viewModelShareDoneToday.get() : false;


                        // read !viewModel.shareDoneToday.get()
                        confirmButtonAndroidStringSyreLioRecvedViewModelShareDoneTodayGetConfirmButtonEnableConfirmButtonAndroidStringSyreLioRecvConfirmButtonAndroidStringSyreLioRecved = !viewModelShareDoneTodayGet;
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(viewModelShareDoneTodayGet) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        // read viewModel.shareDoneToday.get() ? @string/free_vip_recved : @string/free_vip_recv
                        confirmButtonAndroidStringSyreLioRecved = viewModelShareDoneTodayGet ? confirmButton.getResources().getString(R.string.free_vip_recved) : confirmButton.getResources().getString(R.string.free_vip_recv);
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        // read (!TextUtils.isEmpty(viewModel.inviteCodeText.get())) ? View.VISIBLE : View.INVISIBLE
                        viewModelInviteCodeTextGetIsViewModelInviteCodeTextGetNullOrEmptyViewInvisibleViewVisible = viewModelInviteCodeTextGetIsViewModelInviteCodeTextGetNullOrEmpty
                        ? true 
                        : false;
                }
        }
        // Each write below is guarded by the same mask that computed its value, so a view is
        // touched only when its input, the view model or the whole binding is dirty.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExchangeCode, viewModelCodeButtonText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // tvNotice takes both its visibility and its text from inviteCodeText.
            CommonUtils.setViewVisible(this.tvNotice, viewModelInviteCodeTextGetIsViewModelInviteCodeTextGetNullOrEmptyViewInvisibleViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotice, viewModelInviteCodeTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // confirmButton turns disabled as soon as shareDoneToday reads true.
            this.confirmButton.setEnabled(confirmButtonAndroidStringSyreLioRecvedViewModelShareDoneTodayGetConfirmButtonEnableConfirmButtonAndroidStringSyreLioRecvConfirmButtonAndroidStringSyreLioRecved);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, confirmButtonAndroidStringSyreLioRecved);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.codeButtonText
        flag 1 (0x2L): viewModel.shareDoneToday
        flag 2 (0x4L): viewModel.inviteCodeText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): @string/free_vip_recv
        flag 6 (0x40L): @string/free_vip_recved
    flag mapping end*/
}
