/*
 * Typed holder for the three views of the free_vip_dialog_rule layout, plus static factories that
 * inflate or bind that layout. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one. That overload
 * hands the layout id to ViewDataBinding, which builds the binding and returns it as this type.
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
 * The rules dialog of free VIP: header, rule text and close button.
 */
public abstract class SyreLioDialogRuleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView syreLioRuleImgHeader;

    @NonNull
    public final TextView syreLioRuleTvContent;

    /**
     * Only subclasses call this, passing views already found in the inflated tree.
     * _localFieldCount is how many observable fields are watched, and the implementation passes 0.
     */
    protected SyreLioDialogRuleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView closeImage
            , ImageView syreLioRuleImgHeader
            , TextView syreLioRuleTvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.syreLioRuleImgHeader = syreLioRuleImgHeader;
        this.syreLioRuleTvContent = syreLioRuleTvContent;
    }

    @NonNull
    public static SyreLioDialogRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SyreLioDialogRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater rules: with a null root the view is not
        // attached and takes no layout params from a parent.
        return ViewDataBinding.<SyreLioDialogRuleBinding>inflateInternal(inflater, R.layout.free_vip_dialog_rule, root, attachToRoot, component);
    }

    @NonNull
    public static SyreLioDialogRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SyreLioDialogRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as passing a null root and false. The returned root view is unattached, so the
        // caller must place it in a dialog or window itself.
        return ViewDataBinding.<SyreLioDialogRuleBinding>inflateInternal(inflater, R.layout.free_vip_dialog_rule, null, false, component);
    }

    public static SyreLioDialogRuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SyreLioDialogRuleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an already inflated free_vip_dialog_rule layout. The result
        // is cast to this type.
        return (SyreLioDialogRuleBinding) bind(component, view, R.layout.free_vip_dialog_rule);
    }
}
