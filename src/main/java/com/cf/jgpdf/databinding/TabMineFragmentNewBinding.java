/*
 * Declares the view fields and the view-model slot for the tab_mine_fragment_new layout, and
 * offers a static way to inflate it. Each view is handed in through the constructor in parameter
 * order and stored once. Subclasses supply setViewModel, while getViewModel returns the field as
 * last assigned. inflate builds the binding with no parent view and the default binding component.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaConstraintLayout;
import com.cf.jgpdf.modules.tabmine.viewmodel.MineViewModel;

public abstract class TabMineFragmentNewBinding extends ViewDataBinding {

    @NonNull
    public final AlphaConstraintLayout headerContainer;
    @NonNull
    public final AlphaConstraintLayout firstContainer;
    @NonNull
    public final AlphaConstraintLayout secondContainer;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final ImageView fourthIcon;
    @NonNull
    public final ImageView fifthIcon;
    @NonNull
    public final AlphaConstraintLayout menuContainer;
    @NonNull
    public final ImageView tabMineAvatar;
    @NonNull
    public final ImageView seventhIcon;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout cardContainer;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final TextView tabMineNickname;
    @NonNull
    public final ConstraintLayout bottomContainer;
    @NonNull
    public final ImageView firstArrow;
    @NonNull
    public final ImageView secondArrow;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView tabMineVipExpireInfo;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final TextView tvUpdateTips;
    @NonNull
    public final TextView sixthLabel;
    @NonNull
    public final AlphaConstraintLayout footerContainer;


    @Bindable
    public MineViewModel mViewModel;

    /**
     * Views are matched by position, so a subclass must pass them in exactly this order;
     * _localFieldCount goes to ViewDataBinding to set the number of observable slots.
     */
    public TabMineFragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,AlphaConstraintLayout headerContainer, AlphaConstraintLayout firstContainer, AlphaConstraintLayout secondContainer,
                                     ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,ImageView fifthIcon
            , AlphaConstraintLayout menuContainer, ImageView tabMineAvatar,ImageView seventhIcon
            , Button actionButton, ConstraintLayout cardContainer, LinearLayout infoContainer, TextView tabMineNickname
            , ConstraintLayout bottomContainer, ImageView firstArrow, ImageView secondArrow, TextView firstLabel
            , TextView secondLabel, TextView tabMineVipExpireInfo, TextView fourthLabel, TextView tvUpdateTips,TextView sixthLabel,
                                    AlphaConstraintLayout footerContainer) {
        // The super call must come before the field assignments below, which store each view as
        // received.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.menuContainer = menuContainer;
        this.tabMineAvatar = tabMineAvatar;
        this.seventhIcon = seventhIcon;
        this.actionButton = actionButton;
        this.cardContainer = cardContainer;
        this.infoContainer = infoContainer;
        this.tabMineNickname = tabMineNickname;
        this.bottomContainer = bottomContainer;
        this.firstArrow = firstArrow;
        this.secondArrow = secondArrow;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.tabMineVipExpireInfo = tabMineVipExpireInfo;
        this.fourthLabel = fourthLabel;
        this.tvUpdateTips = tvUpdateTips;
        this.sixthLabel = sixthLabel;
        this.footerContainer = footerContainer;
    }

    /**
     * Implemented by the concrete binding; getViewModel only reflects what that implementation
     * writes to mViewModel.
     */
    public abstract void setViewModel(@Nullable MineViewModel viewModel);

    @Nullable
    public MineViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * With a null parent and attachToParent false, LayoutInflater ignores the root's layout_
     * attributes and returns a detached root that the caller must add to a parent itself; the
     * ViewDataBinding from inflateInternal is cast to this type.
     */
    @NonNull
    public static TabMineFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
        return (TabMineFragmentNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tab_mine_fragment_new,
                null, false, DataBindingUtil.getDefaultComponent());
    }

}
