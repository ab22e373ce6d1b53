/*
 * Declares typed fields for the seven views of free_vip_activity and the static ways to get an
 * instance. The views are an invite button, two share buttons, two RecyclerViews, a rolling users
 * text and a TitleBar. Every inflate and bind overload passes that layout resource, and those
 * without a component use DataBindingUtil's default one. The class declares no bindable variables,
 * so callers work only with the view fields.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.TitleBar;

/**
 * The free VIP screen: rolling award news, the VIP rights, the invite and share buttons and the
 * invited friends. SyreLioActivity fills it in by hand.
 */
public abstract class SyreLioActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView syreLioBtnInvite;

    @NonNull
    public final TextView syreLioBtnShareFriend;

    @NonNull
    public final TextView syreLioBtnShareMoment;

    @NonNull
    public final RecyclerView syreLioRecyclerRecordList;

    @NonNull
    public final RecyclerView syreLioRecyclerRight;

    @NonNull
    public final TextView syreLioTvUsersRoll;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Protected, so only subclasses build it; the view arguments come in the same order as the
     * fields above.
     */
    protected SyreLioActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView syreLioBtnInvite
            , TextView syreLioBtnShareFriend
            , TextView syreLioBtnShareMoment
            , RecyclerView syreLioRecyclerRecordList
            , RecyclerView syreLioRecyclerRight
            , TextView syreLioTvUsersRoll
            , TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.syreLioBtnInvite = syreLioBtnInvite;
        this.syreLioBtnShareFriend = syreLioBtnShareFriend;
        this.syreLioBtnShareMoment = syreLioBtnShareMoment;
        this.syreLioRecyclerRecordList = syreLioRecyclerRecordList;
        this.syreLioRecyclerRight = syreLioRecyclerRight;
        this.syreLioTvUsersRoll = syreLioTvUsersRoll;
        this.titleBar = titleBar;
    }

    @NonNull
    public static SyreLioActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SyreLioActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies the inflated view's layout params; the view is added to it only
        // when attachToRoot is true.
        return ViewDataBinding.<SyreLioActivityBinding>inflateInternal(inflater, R.layout.free_vip_activity, root, attachToRoot, component);
    }

    @NonNull
    public static SyreLioActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SyreLioActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches; the caller places getRoot itself.
        return ViewDataBinding.<SyreLioActivityBinding>inflateInternal(inflater, R.layout.free_vip_activity, null, false, component);
    }

    public static SyreLioActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SyreLioActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated free_vip_activity; the result is cast to this
        // type.
        return (SyreLioActivityBinding) bind(component, view, R.layout.free_vip_activity);
    }
}
