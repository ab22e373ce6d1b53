/*
 * Keeps seven views of an inflated layout in step with MineViewModel's accountState LiveData,
 * passing each view a flag derived from whether the state is VIP, UN_LOGIN or something else.
 * setViewModel and changes to the observed LiveData only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, re-registers the
 * observer on the current accountState, reads its value and hands the derived flags to
 * CommonUtils.setViewGone. Bit 0x1 means the LiveData changed, 0x2 that the view model was
 * replaced and 0x4 that everything is stale.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.tabmine.viewmodel.MineViewModel;

import app.common.util.CommonUtils;

public class TabMineFragmentNewBindingImpl extends TabMineFragmentNewBinding {

    /**
     * Maps layout ids to slots in the array mapBindings fills: the ids here land in slots 8 to 25,
     * while slots 0 to 7 are not listed and are found through the layout's binding tags, which the
     * constructor clears afterwards.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.advance_feature_container, 14);
        sViewsWithIds.put(R.id.img_advance_feature, 15);
        sViewsWithIds.put(R.id.txt_advance_feature, 16);
        sViewsWithIds.put(R.id.feed_back_container, 17);
        sViewsWithIds.put(R.id.img_feed_back, 18);
        sViewsWithIds.put(R.id.use_lead_container, 19);
        sViewsWithIds.put(R.id.img_use_lead, 20);
        sViewsWithIds.put(R.id.setting_container, 21);
        sViewsWithIds.put(R.id.img_setting, 22);
        sViewsWithIds.put(R.id.tv_update_tips, 23);
        sViewsWithIds.put(R.id.exchange_vip_container, 24);
        sViewsWithIds.put(R.id.img_exchange, 25);
        sViewsWithIds.put(R.id.tab_mine_head, 8);
        sViewsWithIds.put(R.id.tab_mine_avatar, 9);
        sViewsWithIds.put(R.id.tab_mine_login, 10);
        sViewsWithIds.put(R.id.tab_mine_nickname, 11);
        sViewsWithIds.put(R.id.tab_mine_vip_bar, 12);
        sViewsWithIds.put(R.id.tab_mine_vip_crown, 13);
    }
    /**
     * Bit set of pending work; -1 marks every bit pending until the constructor's invalidateAll
     * narrows it to 0x4, and every read or write of it happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TabMineFragmentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 26-slot array, one slot for each index 0 to 25 used below, then
        // hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private TabMineFragmentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; its one slot, 0, is the accountState
        // LiveData, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.cf.jgpdf.common.ui.widget.AlphaConstraintLayout) bindings[14]
            , (com.cf.jgpdf.common.ui.widget.AlphaConstraintLayout) bindings[24]
            , (com.cf.jgpdf.common.ui.widget.AlphaConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (com.cf.jgpdf.common.ui.widget.AlphaConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (com.cf.jgpdf.common.ui.widget.AlphaConstraintLayout) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and the seven bound views removes the markers mapBindings
        // used to locate them.
        this.mboundView0.setTag(null);
        this.infoContainer.setTag(null);
        this.cardContainer.setTag(null);
        this.secondArrow.setTag(null);
        this.firstLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.tabMineVipExpireInfo.setTag(null);
        this.secondLabel.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Queues the first full pass so the views get flags even before a view model is set; with
        // no view model every flag comes out as for a null state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already falls inside the 0x7 mask
                // executeBindings tests, so earlier bits would add nothing.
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
        // Only variable id 9 is handled; any other id leaves the binding untouched and returns
        // false so the caller knows the variable was not accepted.
        if (9 == variableId) {
            setViewModel((com.cf.jgpdf.modules.tabmine.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cf.jgpdf.modules.tabmine.viewmodel.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read accountState from the new view model and move the
            // LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                MutableLiveData accountState = (MutableLiveData) object;
                // Local field 0 is the accountState LiveData registered in executeBindings; the
                // cast value goes unused because the next pass re-reads the state from the view
                // model.
                return onChangeViewModelAccountState(fieldId);
        }
        return false;
    }

    /**
     * Returning true lets the base class schedule a rebind; any field id other than 0 is ignored
     * and returns false.
     */
    public final boolean onChangeViewModelAccountState(int fieldId) {
        // field id 0 stands for a change of the whole object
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
        // Reading and zeroing the flags in one locked step means a change arriving while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAccountStateVIP = false;
        boolean viewModelAccountStateNotVIP = false;
        boolean viewModelAccountStateUNLOGIN = false;
        boolean viewModelAccountStateNotUNLOGIN = false;
        LiveData viewModelAccountState = null;
        MineViewModel.AccountState viewModelAccountStateValue = null;
        com.cf.jgpdf.modules.tabmine.viewmodel.MineViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.accountState
                    viewModelAccountState = viewModel.accountState;
                }
                // Runs even when viewModelAccountState is null, so replacing the view model with
                // null drops the observer left on the old LiveData.
                updateLiveDataRegistration(0, viewModelAccountState);


                if (viewModelAccountState != null) {
                    // read viewModel.accountState.getValue()
                    viewModelAccountStateValue = (MineViewModel.AccountState) viewModelAccountState.getValue();
                }


                // A null value, from a missing view model or an unset LiveData, is neither VIP nor
                // UN_LOGIN, so viewModelAccountStateVIP and viewModelAccountStateUNLOGIN are false
                // and both Not flags true; any other enum value behaves the same.
                viewModelAccountStateNotVIP = viewModelAccountStateValue != MineViewModel.AccountState.VIP;
                viewModelAccountStateUNLOGIN = viewModelAccountStateValue == MineViewModel.AccountState.UN_LOGIN;
                viewModelAccountStateVIP = viewModelAccountStateValue == MineViewModel.AccountState.VIP;
                viewModelAccountStateNotUNLOGIN = viewModelAccountStateValue != MineViewModel.AccountState.UN_LOGIN;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For VIP the flags are: infoContainer false, cardContainer true, secondArrow true,
            // firstLabel false, fourthLabel true, tabMineVipExpireInfo false, secondLabel false.
            CommonUtils.setViewGone(this.infoContainer, viewModelAccountStateUNLOGIN);
            // The flags come in complementary pairs, so infoContainer and cardContainer always get
            // opposite values; for UN_LOGIN, infoContainer, firstLabel, tabMineVipExpireInfo and
            // secondLabel get true while cardContainer, secondArrow and fourthLabel get false.
            CommonUtils.setViewGone(this.cardContainer, viewModelAccountStateNotUNLOGIN);
            CommonUtils.setViewGone(this.secondArrow, viewModelAccountStateVIP);
            CommonUtils.setViewGone(this.firstLabel, viewModelAccountStateNotVIP);
            CommonUtils.setViewGone(this.fourthLabel, viewModelAccountStateVIP);
            CommonUtils.setViewGone(this.tabMineVipExpireInfo, viewModelAccountStateNotVIP);
            CommonUtils.setViewGone(this.secondLabel, viewModelAccountStateNotVIP);
        }
    }
}
