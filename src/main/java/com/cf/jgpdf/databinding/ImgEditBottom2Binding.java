/*
 * Holds typed references to nine views of the img_edit_bottom_2 layout and supplies the factories
 * that inflate or bind that layout. The class declares no bindable variable, so callers work on
 * these final fields directly, for example to attach listeners or change the views. Overloads
 * without a component argument fall back to DataBindingUtil's default component, and each inflate
 * path ends in inflateInternal with R.layout.img_edit_bottom_2.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

/**
 * Bottom bar of the edit step of the image editor: back to crop, rotate, adjust, and save or
 * recognize. The image editor wires it by hand.
 */
public abstract class ImgEditBottom2Binding extends ViewDataBinding {

    /**
     * Filled from the view with id img_txt_back.
     */
    @NonNull
    public final TextView firstView;

    /**
     * Filled from the view with id img_preview_rotation.
     */
    @NonNull
    public final TextView secondView;

    /**
     * Holds the LinearLayout with id img_txt_adj. The field named imgTxtAdj holds a different
     * view.
     */
    @NonNull
    public final LinearLayout thirdView;

    /**
     * Holds the TextView with id img_txt_adj_label, not the img_txt_adj container.
     */
    @NonNull
    public final TextView imgTxtAdj;

    /**
     * Holds a LinearLayout, although its name reads like a text view.
     */
    @NonNull
    public final LinearLayout imgTxtOcr;

    @NonNull
    public final RelativeLayout imgTxtSave;

    @NonNull
    public final TextView ocrTxtRecognize;

    /**
     * Filled from the ImageView with id save_vip_crow, which sits in slot 8.
     */
    @NonNull
    public final ImageView saveVipCrow;

    @NonNull
    public final TextView txtProcessingOcr;

    /**
     * _localFieldCount is the number of observables a subclass watches; ImgEditBottom2BindingImpl
     * passes 0.
     */
    protected ImgEditBottom2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstView
            , TextView secondView
            , LinearLayout thirdView
            , TextView imgTxtAdj
            , LinearLayout imgTxtOcr
            , RelativeLayout imgTxtSave
            , TextView ocrTxtRecognize
            , ImageView saveVipCrow
            , TextView txtProcessingOcr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.imgTxtAdj = imgTxtAdj;
        this.imgTxtOcr = imgTxtOcr;
        this.imgTxtSave = imgTxtSave;
        this.ocrTxtRecognize = ocrTxtRecognize;
        this.saveVipCrow = saveVipCrow;
        this.txtProcessingOcr = txtProcessingOcr;
    }

    @NonNull
    public static ImgEditBottom2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImgEditBottom2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, a given root only
        // supplies layout parameters.
        return ViewDataBinding.<ImgEditBottom2Binding>inflateInternal(inflater, R.layout.img_edit_bottom_2, root, attachToRoot, component);
    }

    @NonNull
    public static ImgEditBottom2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImgEditBottom2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the binding's root
        // view itself.
        return ViewDataBinding.<ImgEditBottom2Binding>inflateInternal(inflater, R.layout.img_edit_bottom_2, null, false, component);
    }

    public static ImgEditBottom2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImgEditBottom2Binding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the base class returns for this view and layout id.
        return (ImgEditBottom2Binding) bind(component, view, R.layout.img_edit_bottom_2);
    }
}
