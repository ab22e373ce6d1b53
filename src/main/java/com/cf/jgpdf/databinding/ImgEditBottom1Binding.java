/*
 * Abstract data-binding base for layout img_edit_bottom_1, holding its seven views as final fields
 * and one bindable ImgEditVM reference. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads go through the base
 * class bind for views already inflated; the forms without a component just add DataBindingUtil's
 * default component. A concrete subclass fills the view fields from its binding array and
 * implements setViewModel.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.imgprocessing.edit.viewmodel.ImgEditVM;

/**
 * Bottom bar of the crop step of the image editor: retake, full image (selected while the view
 * model selects all), rotate, and next or recognize.
 */
public abstract class ImgEditBottom1Binding extends ViewDataBinding {

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final RelativeLayout relativeContainer;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView imgTxtNext;

    @NonNull
    public final TextView imgTxtRecognize;

    /**
     * Written only through the subclass setter; getViewModel returns it as is, so it is null until
     * a view model has been set.
     */
    @Bindable
    protected ImgEditVM mViewModel;

    protected ImgEditBottom1Binding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstTextView
            , LinearLayout linearContainer
            , TextView secondTextView
            , RelativeLayout relativeContainer
            , TextView thirdTextView
            , TextView imgTxtNext
            , TextView imgTxtRecognize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.linearContainer = linearContainer;
        this.secondTextView = secondTextView;
        this.relativeContainer = relativeContainer;
        this.thirdTextView = thirdTextView;
        this.imgTxtNext = imgTxtNext;
        this.imgTxtRecognize = imgTxtRecognize;
    }

    public abstract void setViewModel(@Nullable ImgEditVM viewModel);

    @Nullable
    public ImgEditVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ImgEditBottom1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImgEditBottom1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ImgEditBottom1Binding>inflateInternal(inflater, R.layout.img_edit_bottom_1, root, attachToRoot, component);
    }

    @NonNull
    public static ImgEditBottom1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImgEditBottom1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent here, so the root view gets no layout parameters from a container and is not
        // attached.
        return ViewDataBinding.<ImgEditBottom1Binding>inflateInternal(inflater, R.layout.img_edit_bottom_1, null, false, component);
    }

    public static ImgEditBottom1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImgEditBottom1Binding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from img_edit_bottom_1; the layout id tells the library
        // which binding class to build for it.
        return (ImgEditBottom1Binding) bind(component, view, R.layout.img_edit_bottom_1);
    }
}
