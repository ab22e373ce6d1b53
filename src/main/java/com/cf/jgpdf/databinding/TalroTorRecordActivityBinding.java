/*
 * Abstract binding that holds the views of doc_convert_record_activity and a RecordVM variable.
 * Callers get one through an inflate overload, which builds the tree from that layout, or through
 * bind, which wraps a view already inflated from it. The concrete subclass fills the view fields
 * through the constructor and implements setViewModel.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout;
import com.cf.jgpdf.common.ui.widget.TitleBar;
import com.cf.jgpdf.modules.talrotor.record.RecordVM;

/**
 * The conversion records screen: title, the record list, its empty state and the edit bar.
 */
public abstract class TalroTorRecordActivityBinding extends ViewDataBinding {

    @NonNull
    public final AlphaRelativeLayout alpha;

    @NonNull
    public final ImageView emptyLogo;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Stays null until a model is supplied; getViewModel returns it as is.
     */
    @Bindable
    protected RecordVM mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * views arrive already resolved and are stored unchanged.
     */
    protected TalroTorRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AlphaRelativeLayout alpha
            , ImageView emptyLogo
            , LinearLayout emptyView
            , RecyclerView recyclerView
            , TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alpha = alpha;
        this.emptyLogo = emptyLogo;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    /**
     * The concrete subclass decides how the model reaches the views.
     */
    public abstract void setViewModel(@Nullable RecordVM viewModel);

    @Nullable
    public RecordVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TalroTorRecordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TalroTorRecordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout params and the new tree is not added to
        // it.
        return ViewDataBinding.<TalroTorRecordActivityBinding>inflateInternal(inflater, R.layout.doc_convert_record_activity, root, attachToRoot, component);
    }

    @NonNull
    public static TalroTorRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TalroTorRecordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached.
        return ViewDataBinding.<TalroTorRecordActivityBinding>inflateInternal(inflater, R.layout.doc_convert_record_activity, null, false, component);
    }

    /**
     * Forwards with the default component.
     */
    public static TalroTorRecordActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TalroTorRecordActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from doc_convert_record_activity; the base lookup finds or creates
        // its binding and the cast narrows it to this type.
        return (TalroTorRecordActivityBinding) bind(component, view, R.layout.doc_convert_record_activity);
    }
}
