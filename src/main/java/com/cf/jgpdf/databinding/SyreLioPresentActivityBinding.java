/*
 * Typed holder for the free_vip_present_activity layout. It carries sixteen view fields, the bound
 * SyreLioPresentViewModel, and the usual inflate and bind factories. A subclass finds the views,
 * passes them in constructor order to be stored in the final fields, and implements setData.
 * getData only returns mData, so it reflects whatever setData stores there.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.TitleBar;
import com.cf.jgpdf.modules.syrelio.viewmodel.SyreLioPresentViewModel;

/**
 * The give-VIP screen: header, rules, invite and award texts from the view model, the countdown
 * digits, the friends to give to and the two share buttons.
 */
public abstract class SyreLioPresentActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton presentGoFriend;

    @NonNull
    public final AppCompatButton presentGoMoment;

    @NonNull
    public final ImageView syreLioContentBg;

    @NonNull
    public final ImageView syreLioImCrown;

    @NonNull
    public final ImageView syreLioIvPtHeader;

    @NonNull
    public final TitleBar topBar;

    @NonNull
    public final RecyclerView inviteeList;

    @NonNull
    public final TextView awardTipText;

    @NonNull
    public final TextView vipInfoText;

    @NonNull
    public final TextView viewRule;

    /**
     * The six time fields come in pairs named H, M and S with suffixes 0 and 1. This class only
     * holds them, so the code that runs the countdown must write each one itself.
     */
    @NonNull
    public final TextView syreLioTvTimeH0;

    @NonNull
    public final TextView syreLioTvTimeH1;

    @NonNull
    public final TextView syreLioTvTimeM0;

    @NonNull
    public final TextView syreLioTvTimeM1;

    @NonNull
    public final TextView syreLioTvTimeS0;

    @NonNull
    public final TextView syreLioTvTimeS1;

    @Bindable
    protected SyreLioPresentViewModel mData;

    /**
     * The subclass must pass views in exactly this order. Many share a type, such as the six time
     * TextViews, so a swap compiles but shows values in the wrong place.
     */
    protected SyreLioPresentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton presentGoFriend
            , AppCompatButton presentGoMoment
            , ImageView syreLioContentBg
            , ImageView syreLioImCrown
            , ImageView syreLioIvPtHeader
            , TitleBar topBar
            , RecyclerView inviteeList
            , TextView awardTipText
            , TextView vipInfoText
            , TextView viewRule
            , TextView syreLioTvTimeH0
            , TextView syreLioTvTimeH1
            , TextView syreLioTvTimeM0
            , TextView syreLioTvTimeM1
            , TextView syreLioTvTimeS0
            , TextView syreLioTvTimeS1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.presentGoFriend = presentGoFriend;
        this.presentGoMoment = presentGoMoment;
        this.syreLioContentBg = syreLioContentBg;
        this.syreLioImCrown = syreLioImCrown;
        this.syreLioIvPtHeader = syreLioIvPtHeader;
        this.topBar = topBar;
        this.inviteeList = inviteeList;
        this.awardTipText = awardTipText;
        this.vipInfoText = vipInfoText;
        this.viewRule = viewRule;
        this.syreLioTvTimeH0 = syreLioTvTimeH0;
        this.syreLioTvTimeH1 = syreLioTvTimeH1;
        this.syreLioTvTimeM0 = syreLioTvTimeM0;
        this.syreLioTvTimeM1 = syreLioTvTimeM1;
        this.syreLioTvTimeS0 = syreLioTvTimeS0;
        this.syreLioTvTimeS1 = syreLioTvTimeS1;
    }

    /**
     * The annotation allows null, which leaves no model bound.
     */
    public abstract void setData(@Nullable SyreLioPresentViewModel data);

    /**
     * Returns the stored model as is, or null until something stores one.
     */
    @Nullable
    public SyreLioPresentViewModel getData() {
        return mData;
    }

    @NonNull
    public static SyreLioPresentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SyreLioPresentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with the other bindings, the root and attachToRoot follow LayoutInflater rules. An
        // activity usually uses a null root and sets the returned root view as its content.
        return ViewDataBinding.<SyreLioPresentActivityBinding>inflateInternal(inflater, R.layout.free_vip_present_activity, root, attachToRoot, component);
    }

    @NonNull
    public static SyreLioPresentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SyreLioPresentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns an unattached tree, which still needs to be placed, for example as the
        // activity's content view.
        return ViewDataBinding.<SyreLioPresentActivityBinding>inflateInternal(inflater, R.layout.free_vip_present_activity, null, false, component);
    }

    public static SyreLioPresentActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SyreLioPresentActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated free_vip_present_activity. The result is cast to
        // this type.
        return (SyreLioPresentActivityBinding) bind(component, view, R.layout.free_vip_present_activity);
    }
}
