/*
 * Declares typed fields for the invited-friends dialog's close image, claim button and days text,
 * plus a bindable VIP days value. setVipDays is abstract, so storing the value and any view update
 * are left to a subclass, while getVipDays reads mVipDays back. Every inflate and bind overload
 * passes free_vip_dialog_invited_successful, and those without a component use DataBindingUtil's
 * default one.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

/**
 * The dialog shown when invited friends earned VIP days: the days, the claim and close buttons.
 */
public abstract class SyreLioDialogInvitedSuccessfulBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView receiveButton;

    @NonNull
    public final TextView syreLioTvDays;

    @Bindable
    protected Integer mVipDays;

    protected SyreLioDialogInvitedSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView closeImage
            , TextView receiveButton
            , TextView syreLioTvDays) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.receiveButton = receiveButton;
        this.syreLioTvDays = syreLioTvDays;
    }

    /**
     * The signature allows null, so an implementation must handle a missing days value.
     */
    public abstract void setVipDays(@Nullable Integer vipDays);

    @Nullable
    public Integer getVipDays() {
        // Returns the stored value as is, so a caller must handle null.
        return mVipDays;
    }

    @NonNull
    public static SyreLioDialogInvitedSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SyreLioDialogInvitedSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies the inflated view's layout params; the view is added to it only
        // when attachToRoot is true.
        return ViewDataBinding.<SyreLioDialogInvitedSuccessfulBinding>inflateInternal(inflater, R.layout.free_vip_dialog_invited_successful, root, attachToRoot, component);
    }

    @NonNull
    public static SyreLioDialogInvitedSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SyreLioDialogInvitedSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches; the caller places getRoot, for example in a
        // dialog.
        return ViewDataBinding.<SyreLioDialogInvitedSuccessfulBinding>inflateInternal(inflater, R.layout.free_vip_dialog_invited_successful, null, false, component);
    }

    public static SyreLioDialogInvitedSuccessfulBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SyreLioDialogInvitedSuccessfulBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated free_vip_dialog_invited_successful; the result
        // is cast to this type.
        return (SyreLioDialogInvitedSuccessfulBinding) bind(component, view, R.layout.free_vip_dialog_invited_successful);
    }
}
