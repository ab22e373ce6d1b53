/*
 * Abstract binding for the hidden info screen, exposing the four text views that EggActivity fills
 * in by hand. The concrete subclass passes the views from the inflated egg_activity layout through
 * the constructor into final fields. The static inflate and bind overloads all route to
 * inflateInternal or bind with that layout id. Overloads without a component use DataBindingUtil's
 * default component.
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

import com.cf.jgpdf.R;

/**
 * The hidden info screen: user id, token, channel and device details. EggActivity fills it in.
 */
public abstract class EggActivityBinding extends ViewDataBinding {

    /**
     * Final view references are set once in the constructor and stay valid for the binding's
     * lifetime.
     */
    @NonNull
    public final TextView tvChannel;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvToken;

    @NonNull
    public final TextView tvUid;

    /**
     * The subclass supplies the views in this argument order, channel, device, token, uid, which
     * matches the slot indexes it maps them to.
     */
    protected EggActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvChannel
            , TextView tvDevice
            , TextView tvToken
            , TextView tvUid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChannel = tvChannel;
        this.tvDevice = tvDevice;
        this.tvToken = tvToken;
        this.tvUid = tvUid;
    }

    @NonNull
    public static EggActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EggActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates egg_activity into root and casts the created binding; attachToRoot decides
        // whether the new view is added to root.
        return ViewDataBinding.<EggActivityBinding>inflateInternal(inflater, R.layout.egg_activity, root, attachToRoot, component);
    }

    @NonNull
    public static EggActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EggActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // where needed.
        return ViewDataBinding.<EggActivityBinding>inflateInternal(inflater, R.layout.egg_activity, null, false, component);
    }

    public static EggActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EggActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from egg_activity.
        return (EggActivityBinding) bind(component, view, R.layout.egg_activity);
    }
}
