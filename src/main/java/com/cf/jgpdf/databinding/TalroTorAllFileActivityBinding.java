/*
 * Declares the view fields and the bindable browser view model for the
 * doc_convert_all_file_activity layout: the file list, the slide navigation bar and the title bar.
 * Every static inflate and bind overload routes through ViewDataBinding with this layout id, using
 * the default binding component when none is passed. The concrete subclass then wires the fields.
 * Subclasses supply setBrowserVm, which must store the model and schedule a rebind so the list
 * follows it.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.TitleBar;
import com.cf.jgpdf.common.ui.widget.slidenavigate.SlideNavigationBar;
import com.cf.jgpdf.modules.talrotor.rennelor.RenneLorVM;

/**
 * The file browser of the conversion flow: title, the path of folders and the list of the current
 * folder, whose rows come from the browser view model.
 */
public abstract class TalroTorAllFileActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SlideNavigationBar slideNavigationBar;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Written only by the subclass setter; null until one is set, and getBrowserVm returns it
     * unchanged.
     */
    @Bindable
    protected RenneLorVM mBrowserVm;

    /**
     * _localFieldCount tells the base class how many observable values the subclass may register,
     * and is passed straight to super.
     */
    protected TalroTorAllFileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SlideNavigationBar slideNavigationBar
            , TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.slideNavigationBar = slideNavigationBar;
        this.titleBar = titleBar;
    }

    /**
     * Implementations keep the value in mBrowserVm, which is where getBrowserVm reads it.
     */
    public abstract void setBrowserVm(@Nullable RenneLorVM browserVm);

    @Nullable
    public RenneLorVM getBrowserVm() {
        return mBrowserVm;
    }

    @NonNull
    public static TalroTorAllFileActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TalroTorAllFileActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and, when attachToRoot is true, adds the result to
        // root.
        return ViewDataBinding.<TalroTorAllFileActivityBinding>inflateInternal(inflater, R.layout.doc_convert_all_file_activity, root, attachToRoot, component);
    }

    @NonNull
    public static TalroTorAllFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TalroTorAllFileActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned binding's root is unattached.
        return ViewDataBinding.<TalroTorAllFileActivityBinding>inflateInternal(inflater, R.layout.doc_convert_all_file_activity, null, false, component);
    }

    public static TalroTorAllFileActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TalroTorAllFileActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from doc_convert_all_file_activity.
        return (TalroTorAllFileActivityBinding) bind(component, view, R.layout.doc_convert_all_file_activity);
    }
}
