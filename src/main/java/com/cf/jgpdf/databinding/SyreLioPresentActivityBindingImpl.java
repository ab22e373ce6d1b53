/*
 * Concrete binding that turns four LiveData counters from SyreLioPresentViewModel into two
 * HTML-formatted texts. setData stores the view model and each LiveData change reaches
 * onFieldChange through its observation slot; both paths set a bit in mDirtyFlags and lead to a
 * rebind. executeBindings takes and clears the flags under the object lock, then rebuilds
 * vipInfoText from the invite and rewarded counts and awardTipText from the required invite number
 * and award days, each only when its group of bits is set.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.syrelio.viewmodel.SyreLioPresentViewModel;

public class SyreLioPresentActivityBindingImpl extends SyreLioPresentActivityBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Id-mapped views take slots 3 to 16 of the 17-slot array; slot 0 is the root, and slots 1
        // and 2, vipInfoText and awardTipText, are found by their binding tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.free_vip_pt_title_bar, 3);
        sViewsWithIds.put(R.id.free_vip_iv_pt_header, 4);
        sViewsWithIds.put(R.id.free_vip_im_crown, 5);
        sViewsWithIds.put(R.id.free_vip_tv_rule, 6);
        sViewsWithIds.put(R.id.free_vip_content_bg, 7);
        sViewsWithIds.put(R.id.free_vip_recycler_view_invitee, 8);
        sViewsWithIds.put(R.id.free_vip_tv_time_h0, 9);
        sViewsWithIds.put(R.id.free_vip_tv_time_h1, 10);
        sViewsWithIds.put(R.id.free_vip_tv_time_m0, 11);
        sViewsWithIds.put(R.id.free_vip_tv_time_m1, 12);
        sViewsWithIds.put(R.id.free_vip_tv_time_s0, 13);
        sViewsWithIds.put(R.id.free_vip_tv_time_s1, 14);
        sViewsWithIds.put(R.id.free_vip_btn_present, 15);
        sViewsWithIds.put(R.id.free_vip_btn_present_zone, 16);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Dirty bits: 0x1 inviteCount, 0x2 requiredInviteNum, 0x4 rewardedCount, 0x8
     * awardVipDays, 0x10 viewModel, 0x20 full invalidation. Starting at -1 sets every bit before
     * the first pass.
     */
    public long mDirtyFlags = -1L;

    public SyreLioPresentActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private SyreLioPresentActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed-field slots, one per LiveData the texts read: 0 invite
        // count, 1 required number, 2 rewarded count, 3 award days.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.cf.jgpdf.common.ui.widget.TitleBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.awardTipText.setTag(null);
        this.vipInfoText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, yet it sits in both group masks 0x35 and 0x3a used by
                // executeBindings, so a full invalidation recomputes both texts.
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
        // Every other id returns false so the caller can tell the variable does not belong to this
        // layout.
        if (12 == variableId) {
            setData((SyreLioPresentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SyreLioPresentViewModel ViewModel) {
        this.mData = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in both group masks, so a new view model rebuilds both texts and
            // re-registers all four LiveData observations against it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onInvitedFriendsCountChanged(fieldId);
            case 1 :
                return onRequiredInviteNumChanged(fieldId);
            case 2 :
                return onRewardedInviteesCountChanged(fieldId);
            case 3 :
                return onAwardVipDaysChanged(fieldId);
        }
        return false;
    }
    // field id 0 means that the whole observed value changed
    public final boolean onInvitedFriendsCountChanged(int fieldId) {
        // Sets the invite-count bit 0x1 and reports the change; the three handlers below follow
        // the same pattern with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRequiredInviteNumChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRewardedInviteesCountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAwardVipDaysChanged(int fieldId) {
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
        // Taking and zeroing the flags in one locked step means a change arriving mid-pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer invitedFriendsCountValue = null;
        java.lang.Integer awardVipDaysValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> invitedFriendsCount = null;
        java.lang.Integer rewardedInviteesCountValue = null;
        java.lang.Integer requiredInviteNumValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> rewardedInviteesCount = null;
        SyreLioPresentViewModel viewModel = this.mData;
        androidx.lifecycle.LiveData<java.lang.Integer> requiredInviteNum = null;
        android.text.Spanned bindingTextInvitedCount = null;
        android.text.Spanned bindingTextAwardTip = null;
        androidx.lifecycle.LiveData<java.lang.Integer> awardVipDays = null;

        // 0x3f covers all six bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x35 is invite count, rewarded count, view model and full invalidation.
            // Example: only the invite count changes, flags are 0x1; 0x1 & 0x35 is 0x1 so
            // vipInfoText is rebuilt, while 0x1 & 0x3a is 0 and awardTipText is left alone.
            if ((dirtyFlags & 0x35L) != 0) {
                if (viewModel != null) {
                    invitedFriendsCount = viewModel.inviteCount;
                    rewardedInviteesCount = viewModel.rewardedCount;
                }
                // Re-registering on each pass moves the observation to the current view model's
                // LiveData; with a null view model, null is passed and the old observation is
                // dropped.
                updateLiveDataRegistration(0, invitedFriendsCount);
                updateLiveDataRegistration(2, rewardedInviteesCount);

                // A null view model or LiveData leaves the value null, and that null is still
                // passed to String.format.
                if (invitedFriendsCount != null) {
                    invitedFriendsCountValue = invitedFriendsCount.getValue();
                }
                if (rewardedInviteesCount != null) {
                    rewardedInviteesCountValue = rewardedInviteesCount.getValue();
                }

                // Formats the counts, invited first then rewarded, into a string resource read
                // through the text view's own resources, and parses the result as HTML in legacy
                // mode (flag 0).
                bindingTextInvitedCount = androidx.core.text.HtmlCompat.fromHtml(java.lang.String.format(vipInfoText.getResources().getString(R.string.free_vip_current_vip_info_format), invitedFriendsCountValue, rewardedInviteesCountValue), 0);
            }
            // Mask 0x3a groups required invite number, award days, view model and full
            // invalidation.
            if ((dirtyFlags & 0x3aL) != 0) {
                if (viewModel != null) {
                    requiredInviteNum = viewModel.requiredInviteNum;
                    awardVipDays = viewModel.awardVipDays;
                }
                updateLiveDataRegistration(1, requiredInviteNum);
                updateLiveDataRegistration(3, awardVipDays);

                if (requiredInviteNum != null) {
                    requiredInviteNumValue = requiredInviteNum.getValue();
                }
                if (awardVipDays != null) {
                    awardVipDaysValue = awardVipDays.getValue();
                }

                bindingTextAwardTip = androidx.core.text.HtmlCompat.fromHtml(java.lang.String.format(awardTipText.getResources().getString(R.string.free_vip_award_tip), requiredInviteNumValue, awardVipDaysValue), 0);
            }
        }
        // The setters reuse the group masks, so a text view is written only in a pass that
        // computed its text.
        if ((dirtyFlags & 0x3aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awardTipText, bindingTextAwardTip);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipInfoText, bindingTextInvitedCount);
        }
    }
}
