/*
 * Typed holder for the single avatar ImageView of free_vip_layout_present_friend_item, with static
 * inflate and bind factories. The shorter inflate overloads and the one-argument bind add
 * DataBindingUtil.getDefaultComponent(). They then forward to the overload that takes a component,
 * which hands this layout id to ViewDataBinding.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

/**
 * One friend to give VIP to: the avatar. PresentInviteeListAdapter sets it.
 */
public abstract class SyreLioLayoutPresentFriendItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView syreLioImageViewFriend;

    /**
     * Called only by subclasses, which pass the avatar view already found in the inflated tree and
     * a watched-field count of 0.
     */
    protected SyreLioLayoutPresentFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView syreLioImageViewFriend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.syreLioImageViewFriend = syreLioImageViewFriend;
    }

    @NonNull
    public static SyreLioLayoutPresentFriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SyreLioLayoutPresentFriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // For list rows, pass the parent RecyclerView as root with attachToRoot false. That way
        // the item gets the parent's layout params but the RecyclerView stays in charge of adding
        // it.
        return ViewDataBinding.<SyreLioLayoutPresentFriendItemBinding>inflateInternal(inflater, R.layout.free_vip_layout_present_friend_item, root, attachToRoot, component);
    }

    @NonNull
    public static SyreLioLayoutPresentFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SyreLioLayoutPresentFriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view gets no parent layout params, so sizes set on the item's
        // root in the layout may not apply as expected inside a list.
        return ViewDataBinding.<SyreLioLayoutPresentFriendItemBinding>inflateInternal(inflater, R.layout.free_vip_layout_present_friend_item, null, false, component);
    }

    public static SyreLioLayoutPresentFriendItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SyreLioLayoutPresentFriendItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated free_vip_layout_present_friend_item. The returned
        // binding is cast to this type.
        return (SyreLioLayoutPresentFriendItemBinding) bind(component, view, R.layout.free_vip_layout_present_friend_item);
    }
}
