/*
 * Declares eleven view fields for the doc_convert_human_dlg_view layout and no bindable variables,
 * so there is nothing for the binding to push into these views. Every inflate and bind overload
 * routes through ViewDataBinding with this layout id, using the default binding component when
 * none is passed, and the concrete subclass fills the fields. Callers reach the buttons, logos and
 * texts through the public final fields.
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
 * The VIP dialog of manual conversion (also the keep-VIP dialog): title picture and text, two
 * benefit rows, and the open-VIP, contact and close buttons. Its hosts fill it in by hand.
 */
public abstract class TalroTorHumanDlgViewBinding extends ViewDataBinding {

    /**
     * Close is an ImageView, while contact and open-VIP are TextViews, so click handling is set on
     * views of both types.
     */
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView btnContactCustomer;

    @NonNull
    public final TextView btnOpenYearVip;

    /**
     * The logo, msg and subMsg fields come in sets numbered 1 and 2.
     */
    @NonNull
    public final ImageView item1Logo;

    @NonNull
    public final ImageView item2Logo;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView msg1;

    @NonNull
    public final TextView msg2;

    @NonNull
    public final TextView subMsg1;

    @NonNull
    public final TextView subMsg2;

    @NonNull
    public final TextView tvTitle;

    /**
     * The view arguments are stored in the same order as the fields. _localFieldCount goes
     * straight to super.
     */
    protected TalroTorHumanDlgViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnClose
            , TextView btnContactCustomer
            , TextView btnOpenYearVip
            , ImageView item1Logo
            , ImageView item2Logo
            , ImageView ivTitle
            , TextView msg1
            , TextView msg2
            , TextView subMsg1
            , TextView subMsg2
            , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnContactCustomer = btnContactCustomer;
        this.btnOpenYearVip = btnOpenYearVip;
        this.item1Logo = item1Logo;
        this.item2Logo = item2Logo;
        this.ivTitle = ivTitle;
        this.msg1 = msg1;
        this.msg2 = msg2;
        this.subMsg1 = subMsg1;
        this.subMsg2 = subMsg2;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static TalroTorHumanDlgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TalroTorHumanDlgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The dialog view is added to root only when attachToRoot is true.
        return ViewDataBinding.<TalroTorHumanDlgViewBinding>inflateInternal(inflater, R.layout.doc_convert_human_dlg_view, root, attachToRoot, component);
    }

    @NonNull
    public static TalroTorHumanDlgViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TalroTorHumanDlgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the dialog content comes back unattached for a host to
        // place.
        return ViewDataBinding.<TalroTorHumanDlgViewBinding>inflateInternal(inflater, R.layout.doc_convert_human_dlg_view, null, false, component);
    }

    public static TalroTorHumanDlgViewBinding bind(@NonNull View view) {
        // Fills in the default component for bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TalroTorHumanDlgViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from doc_convert_human_dlg_view.
        return (TalroTorHumanDlgViewBinding) bind(component, view, R.layout.doc_convert_human_dlg_view);
    }
}
