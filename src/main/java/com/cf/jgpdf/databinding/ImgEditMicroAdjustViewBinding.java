/*
 * Holds the reset button, three seek bars and three value texts of img_edit_micro_adjust_view,
 * together with the inflate and bind factories. Nothing is bound to data here. Code using these
 * final fields must read and write progress values and attach its own SeekBar listeners.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

/**
 * The three adjustment sliders (contrast, brightness, detail) with their values and a reset
 * button, hosted by MicroAdjustView.
 */
public abstract class ImgEditMicroAdjustViewBinding extends ViewDataBinding {

    /**
     * The reset Button, first in the constructor's parameter order.
     */
    @NonNull
    public final Button resetButton;

    @NonNull
    public final TextView progressTxtA;

    @NonNull
    public final TextView progressTxtB;

    @NonNull
    public final TextView progressTxtC;

    /**
     * A SeekBar reports user changes only through a listener set on it; none is set here.
     */
    @NonNull
    public final SeekBar seekBarA;

    @NonNull
    public final SeekBar seekBarB;

    @NonNull
    public final SeekBar seekBarC;

    /**
     * The parameters follow the slot order that the subclass passes, so reordering them requires
     * the same change there.
     */
    protected ImgEditMicroAdjustViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button resetButton
            , TextView progressTxtA
            , TextView progressTxtB
            , TextView progressTxtC
            , SeekBar seekBarA
            , SeekBar seekBarB
            , SeekBar seekBarC) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resetButton = resetButton;
        this.progressTxtA = progressTxtA;
        this.progressTxtB = progressTxtB;
        this.progressTxtC = progressTxtC;
        this.seekBarA = seekBarA;
        this.seekBarB = seekBarB;
        this.seekBarC = seekBarC;
    }

    @NonNull
    public static ImgEditMicroAdjustViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImgEditMicroAdjustViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, a given root only
        // supplies layout parameters.
        return ViewDataBinding.<ImgEditMicroAdjustViewBinding>inflateInternal(inflater, R.layout.img_edit_micro_adjust_view, root, attachToRoot, component);
    }

    @NonNull
    public static ImgEditMicroAdjustViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImgEditMicroAdjustViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach.
        return ViewDataBinding.<ImgEditMicroAdjustViewBinding>inflateInternal(inflater, R.layout.img_edit_micro_adjust_view, null, false, component);
    }

    public static ImgEditMicroAdjustViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImgEditMicroAdjustViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the base class returns for this view and layout id.
        return (ImgEditMicroAdjustViewBinding) bind(component, view, R.layout.img_edit_micro_adjust_view);
    }
}
