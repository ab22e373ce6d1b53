/*
 * Declares the view fields and the view-model slot for the mine tab layout, each set once from the
 * constructor. A concrete subclass resolves the layout's views into an array and passes them here
 * in parameter order. It also passes the count of observable slots it will register, which is
 * handed to ViewDataBinding. mViewModel is written by the subclass's setViewModel and read when
 * bindings run.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.cf.jgpdf.common.ui.widget.AlphaConstraintLayout;
import com.cf.jgpdf.common.ui.widget.AlphaFrameLayout;
import com.cf.jgpdf.modules.tabmine.viewmodel.MineViewModel;

public abstract class TabMineFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AlphaConstraintLayout advanceFeatureContainer;
    // 意见反馈
    @NonNull
    public final AlphaConstraintLayout feedBackContainer;
    @NonNull
    public final ImageView imgAdvanceFeature;
    @NonNull
    public final ImageView imgFeedBack;
    @NonNull
    public final ImageView imgReceiveMember;
    @NonNull
    public final ImageView imgSetting;
    @NonNull
    public final ImageView imgUseLead;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final ImageView ivSendVipForFree;
    @NonNull
    public final ImageView ivVipLog;
    @NonNull
    public final LinearLayout llVipInfo;
    @NonNull
    public final AlphaFrameLayout mineBannerContainer;
    @NonNull
    public final AlphaFrameLayout mineCheckRight;
    @NonNull
    public final LinearLayout mineHeader;
    /**
     * This is one of the views the concrete binding drives: TabMineFragmentBindingImpl passes it
     * to CommonUtils.setViewGone with true whenever accountState is anything but UN_LOGIN,
     * including null.
     */
    @NonNull
    public final AlphaFrameLayout mineVipEntry;
    @NonNull
    public final TextView mineNick;
    @NonNull
    public final AlphaFrameLayout mineReceiveFr;
    @NonNull
    public final TextView mineVipDeadline;
    @NonNull
    public final AlphaFrameLayout mineVipRenewal;
    // 领取会员权限
    @NonNull
    public final AlphaConstraintLayout receiveMemberContainer;
    // 设置
    @NonNull
    public final AlphaConstraintLayout settingContainer;
    @NonNull
    public final ImageView tabMineImgAvatar;
    @NonNull
    public final RelativeLayout tabMineToolbar;
    @NonNull
    public final TextView tvMine;
    @NonNull
    public final TextView tvUpdateTips;
    // 高级功能
    @NonNull
    public final TextView txtAdvanceFeature;
    // 使用教程
    @NonNull
    public final AlphaConstraintLayout useLeadContainer;
    /**
     * Wraps a ViewStub whose layout inflates only on demand; until then getBinding() returns null,
     * which TabMineFragmentBindingImpl checks before running the stub's bindings.
     */
    @NonNull
    public final ViewStubProxy vipBanner;


    @Bindable
    public MineViewModel mViewModel;

    /**
     * Parameters must arrive in exactly this order, because the subclass matches them to its
     * bindings array by position; _localFieldCount sets the number of observable slots (1 for
     * TabMineFragmentBindingImpl, whose only slot is accountState).
     */
    public TabMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,AlphaConstraintLayout advanceFeatureContainer, AlphaConstraintLayout feedBackContainer, ImageView imgAdvanceFeature
            , ImageView imgFeedBack, ImageView imgReceiveMember, ImageView imgSetting
            , ImageView imgUseLead, ImageView ivBanner, ImageView ivSendVipForFree
            , ImageView ivVipLog, LinearLayout llVipInfo, AlphaFrameLayout mineBannerContainer
            , AlphaFrameLayout mineCheckRight, LinearLayout mineHeader, AlphaFrameLayout mineVipEntry
            , TextView mineNick, AlphaFrameLayout mineReceiveFr, TextView mineVipDeadline
            , AlphaFrameLayout mineVipRenewal, AlphaConstraintLayout receiveMemberContainer, AlphaConstraintLayout settingContainer
            , ImageView tabMineImgAvatar, RelativeLayout tabMineToolbar, TextView tvMine
            , TextView tvUpdateTips, TextView txtAdvanceFeature, AlphaConstraintLayout useLeadContainer
            ,ViewStubProxy vipBanner) {
        // The superclass is built first, and only then are the final view fields assigned, each
        // view arriving already cast to its field type.
        super(_bindingComponent, _root, _localFieldCount);
        this.advanceFeatureContainer = advanceFeatureContainer;
        this.feedBackContainer = feedBackContainer;
        this.imgAdvanceFeature = imgAdvanceFeature;
        this.imgFeedBack = imgFeedBack;
        this.imgReceiveMember = imgReceiveMember;
        this.imgSetting = imgSetting;
        this.imgUseLead = imgUseLead;
        this.ivBanner = ivBanner;
        this.ivSendVipForFree = ivSendVipForFree;
        this.ivVipLog = ivVipLog;
        this.llVipInfo = llVipInfo;
        this.mineBannerContainer = mineBannerContainer;
        this.mineCheckRight = mineCheckRight;
        this.mineHeader = mineHeader;
        this.mineVipEntry = mineVipEntry;
        this.mineNick = mineNick;
        this.mineReceiveFr = mineReceiveFr;
        this.mineVipDeadline = mineVipDeadline;
        this.mineVipRenewal = mineVipRenewal;
        this.receiveMemberContainer = receiveMemberContainer;
        this.settingContainer = settingContainer;
        this.tabMineImgAvatar = tabMineImgAvatar;
        this.tabMineToolbar = tabMineToolbar;
        this.tvMine = tvMine;
        this.tvUpdateTips = tvUpdateTips;
        this.txtAdvanceFeature = txtAdvanceFeature;
        this.useLeadContainer = useLeadContainer;
        this.vipBanner = vipBanner;
    }

}
