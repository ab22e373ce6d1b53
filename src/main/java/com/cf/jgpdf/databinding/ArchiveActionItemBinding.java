/*
 * Holds the three views of one archive action item (the icon, the name and the VIP badge) and
 * offers static ways to get them. The inflate overloads create the item's layout with or without a
 * parent and a binding component. Overloads without a component use DataBindingUtil's default, and
 * those without a parent inflate the layout detached. bind wraps a view already inflated from that
 * layout. The fields are final and set once in the constructor.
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
 * One share or export action of the archive screen: icon, name and a VIP badge. The archive
 * fragment fills them in by hand.
 */
public abstract class ArchiveActionItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView archiveActionIcon;

    @NonNull
    public final TextView archiveActionName;

    @NonNull
    public final TextView archiveActionVip;

    protected ArchiveActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView archiveActionIcon
            , TextView archiveActionName
            , TextView archiveActionVip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.archiveActionIcon = archiveActionIcon;
        this.archiveActionName = archiveActionName;
        this.archiveActionVip = archiveActionVip;
    }

    @NonNull
    public static ArchiveActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArchiveActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the item is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ArchiveActionItemBinding>inflateInternal(inflater, R.layout.archive_action_item, root, attachToRoot, component);
    }

    @NonNull
    public static ArchiveActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArchiveActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must add the returned root view itself.
        return ViewDataBinding.<ArchiveActionItemBinding>inflateInternal(inflater, R.layout.archive_action_item, null, false, component);
    }

    public static ArchiveActionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ArchiveActionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root inflated from archive_action_item, since the result is cast
        // to this type.
        return (ArchiveActionItemBinding) bind(component, view, R.layout.archive_action_item);
    }
}
