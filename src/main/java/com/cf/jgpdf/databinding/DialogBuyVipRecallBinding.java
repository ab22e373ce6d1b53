/*
 * Gives typed access to six views of the dialog_buy_vip_recall layout and the ways to obtain a
 * binding for it. The four inflate overloads and two bind overloads all end in ViewDataBinding,
 * and those without a component first fetch DataBindingUtil's default one. A concrete subclass
 * finds the views and passes them through the protected constructor, where the final fields are
 * set once and stay tied to that inflated tree.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

/**
 * The coupon offered to a user who leaves the VIP page: title, coupon texts and the close and
 * receive buttons. VipPopupController fills it in by hand.
 */
public abstract class DialogBuyVipRecallBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView btnReceive;

    @NonNull
    public final TextView couponAmountMonthly;

    @NonNull
    public final TextView couponDesc;

    @NonNull
    public final TextView couponDiscount;

    @NonNull
    public final TextView title;

    /**
     * Takes the views already located in the inflated tree, in the order the subclass casts them;
     * _localFieldCount is the number of observed fields, 0 for this dialog.
     */
    protected DialogBuyVipRecallBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnClose
            , TextView btnReceive
            , TextView couponAmountMonthly
            , TextView couponDesc
            , TextView couponDiscount
            , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnReceive = btnReceive;
        this.couponAmountMonthly = couponAmountMonthly;
        this.couponDesc = couponDesc;
        this.couponDiscount = couponDiscount;
        this.title = title;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds getRoot()
     * to a parent itself.
     */
    @NonNull
    public static DialogBuyVipRecallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBuyVipRecallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogBuyVipRecallBinding>inflateInternal(inflater, R.layout.dialog_buy_vip_recall, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBuyVipRecallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container; a dialog
     * using setContentView takes the view as it is.
     */
    @NonNull
    public static DialogBuyVipRecallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogBuyVipRecallBinding>inflateInternal(inflater, R.layout.dialog_buy_vip_recall, null, false, component);
    }

    /**
     * Wraps a view already inflated from dialog_buy_vip_recall without inflating it again.
     */
    public static DialogBuyVipRecallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells DataBindingUtil which binding to build for the view; the cast expects
     * the view to come from this layout.
     */
    public static DialogBuyVipRecallBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogBuyVipRecallBinding) bind(component, view, R.layout.dialog_buy_vip_recall);
    }
}
