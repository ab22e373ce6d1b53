package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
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
 * Bottom bar of the image editor: four text views inside a LinearLayout and a RelativeLayout,
 * bound to an ImgEditVM.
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
    public final TextView fourthTextView;

    @Bindable
    public ImgEditVM viewModel;

    public ImgEditBottom1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstTextView
        , LinearLayout linearContainer
        , TextView secondTextView
        , RelativeLayout relativeContainer
        , TextView thirdTextView
        , TextView fourthTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.linearContainer = linearContainer;
        this.secondTextView = secondTextView;
        this.relativeContainer = relativeContainer;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }
    /**
     * The implementing subclass stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable ImgEditVM viewModel);

    @NonNull
    public static ImgEditBottom1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and unattached, using the default binding component, so the
        // caller adds the root to its container.
        return (ImgEditBottom1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.img_edit_bottom_1, null, false, DataBindingUtil.getDefaultComponent());
    }
}
