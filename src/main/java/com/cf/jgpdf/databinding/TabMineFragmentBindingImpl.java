/*
 * Drives the mine tab from a MineViewModel's accountState LiveData, toggling two views and running
 * bindings inside an optional stub layout. setViewModel and invalidateAll set a dirty bit and
 * request a rebind. executeBindings swaps out the bits under the instance lock, re-registers the
 * LiveData observer in slot 0, reads its current value and passes two comparisons to
 * CommonUtils.setViewGone. Value changes arriving through onFieldChange set bit 0x1 so the next
 * pass recomputes. mDirtyFlags is shared between these callers, so its reads and writes after
 * construction happen under synchronized(this).
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.tabmine.viewmodel.MineViewModel;

import app.common.util.CommonUtils;

public class TabMineFragmentBindingImpl extends TabMineFragmentBinding  {

    /**
     * Gives the array slot for each layout view that has an id but no expression; slots 3 to 29
     * are listed, and 0 to 2 hold mboundView0, mboundView1 and mineVipEntry, the views whose tags
     * the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_mine_toolbar, 3);
        sViewsWithIds.put(R.id.tv_mine, 4);
        sViewsWithIds.put(R.id.iv_send_vip_for_free, 5);
        sViewsWithIds.put(R.id.mine_header, 6);
        sViewsWithIds.put(R.id.tab_mine_img_avatar, 7);
        sViewsWithIds.put(R.id.mine_nick, 8);
        sViewsWithIds.put(R.id.ll_vip_info, 9);
        sViewsWithIds.put(R.id.iv_vip_log, 10);
        sViewsWithIds.put(R.id.mine_vip_deadline, 11);
        sViewsWithIds.put(R.id.mine_vip_renewal, 12);
        sViewsWithIds.put(R.id.mine_check_right, 13);
        sViewsWithIds.put(R.id.mine_receive_fr, 14);
        sViewsWithIds.put(R.id.mine_banner_container, 15);
        sViewsWithIds.put(R.id.iv_banner, 16);
        sViewsWithIds.put(R.id.vip_banner, 17);
        sViewsWithIds.put(R.id.receive_member_container, 18);
        sViewsWithIds.put(R.id.img_receive_member, 19);
        sViewsWithIds.put(R.id.advance_feature_container, 20);
        sViewsWithIds.put(R.id.img_advance_feature, 21);
        sViewsWithIds.put(R.id.txt_advance_feature, 22);
        sViewsWithIds.put(R.id.use_lead_container, 23);
        sViewsWithIds.put(R.id.img_use_lead, 24);
        sViewsWithIds.put(R.id.feed_back_container, 25);
        sViewsWithIds.put(R.id.img_feed_back, 26);
        sViewsWithIds.put(R.id.setting_container, 27);
        sViewsWithIds.put(R.id.img_setting, 28);
        sViewsWithIds.put(R.id.tv_update_tips, 29);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    /**
     * The 30-element array must reach index 29, the highest slot above.
     */
    public TabMineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private TabMineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for accountState; bindings[17] is wrapped in a
        // ViewStubProxy rather than cast directly, since a ViewStub is replaced by its layout when
        // inflated.
        super(bindingComponent, root, 1
            , (com.cf.jgpdf.common.ui.widget.AlphaConstraintLayout) bindings[20]
            , (com.cf.jgpdf.common.ui.widget.AlphaConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.cf.jgpdf.common.ui.widget.AlphaFrameLayout) bindings[15]
            , (com.cf.jgpdf.common.ui.widget.AlphaFrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (com.cf.jgpdf.common.ui.widget.AlphaFrameLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.cf.jgpdf.common.ui.widget.AlphaFrameLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (com.cf.jgpdf.common.ui.widget.AlphaFrameLayout) bindings[12]
            , (com.cf.jgpdf.common.ui.widget.AlphaConstraintLayout) bindings[18]
            , (com.cf.jgpdf.common.ui.widget.AlphaConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (com.cf.jgpdf.common.ui.widget.AlphaConstraintLayout) bindings[23]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[17])
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mineVipEntry.setTag(null);
        // Ties the stub proxy to this binding; executeBindings then runs the stub's binding at the
        // end of each pass once it exists.
        this.vipBanner.setContainingBinding(this);
        setRootTag(root);
        // Starts with bit 0x4, so the first pass runs even without a view model; with a null
        // accountState value both comparisons are true, and true is passed for both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full invalidation reruns the whole body of
                // executeBindings.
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
        // 9 is the binding id of the view model variable
        if (9 == variableId) {
            // Only variable id 9 is accepted, and a value of another type under that id throws
            // ClassCastException; any other id returns false and leaves state untouched.
            setViewModel((com.cf.jgpdf.modules.tabmine.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cf.jgpdf.modules.tabmine.viewmodel.MineViewModel ViewModel) {
        // Bit 0x2 also falls in 0x7, so the new model, or null, is read on the next pass, which
        // moves the LiveData observer to its accountState.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, made for accountState in executeBindings; other slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onAccountChanged(fieldId);
        }
        return false;
    }
    public final boolean onAccountChanged(int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1; other ids are ignored and return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Copying and clearing in one locked step keeps a change raised mid-pass for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAccountStateViewModelSVIPAccountStateCast0x2 = false;
        boolean viewModelAccountStateViewModelUNLOGINAccountStateCast0x3 = false;
        com.cf.jgpdf.modules.tabmine.viewmodel.MineViewModel viewModel = mViewModel;
        com.cf.jgpdf.modules.tabmine.viewmodel.MineViewModel.AccountState viewModelAccountStateGetValue = null;
        androidx.lifecycle.LiveData<MineViewModel.AccountState> viewModelAccountState = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.accountState
                    viewModelAccountState = viewModel.accountState;
                }
                // Called even when viewModel is null, so slot 0 is pointed at null and an earlier
                // accountState stops being observed; LiveData changes reach onFieldChange only
                // once the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelAccountState);


                // With no LiveData the value stays null, which counts as neither S_VIP nor
                // UN_LOGIN.
                if (viewModelAccountState != null) {
                    // read viewModel.accountState.getValue()
                    viewModelAccountStateGetValue = viewModelAccountState.getValue();
                }


                // read viewModel.accountState.getValue() != MineViewModel.AccountState.S_VIP
                viewModelAccountStateViewModelSVIPAccountStateCast0x2 = (viewModelAccountStateGetValue) != (com.cf.jgpdf.modules.tabmine.viewmodel.MineViewModel.AccountState.S_VIP);


                // read viewModel.accountState.getValue() != MineViewModel.AccountState.UN_LOGIN
                viewModelAccountStateViewModelUNLOGINAccountStateCast0x3 = (viewModelAccountStateGetValue) != (com.cf.jgpdf.modules.tabmine.viewmodel.MineViewModel.AccountState.UN_LOGIN);
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // mboundView1 gets the S_VIP comparison and mineVipEntry the UN_LOGIN one. For
            // example, S_VIP gives false here and true on the next line, UN_LOGIN gives true here
            // and false on the next line, and any other state, or null, gives true for both.
            CommonUtils.setViewGone(this.mboundView1, viewModelAccountStateViewModelSVIPAccountStateCast0x2);
            CommonUtils.setViewGone(this.mineVipEntry, viewModelAccountStateViewModelUNLOGINAccountStateCast0x3);
        }
        // This runs whatever the dirty bits are, so an inflated stub's binding is brought up to
        // date on every pass; before inflation getBinding() is null and nothing happens.
        if(vipBanner.getBinding() != null) {
            executeBindingsOn(vipBanner.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.accountState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
