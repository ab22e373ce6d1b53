/*
 * Abstract data-binding holder for the watermark dialog layout, keeping its description text,
 * title text and button as final fields assigned once in the constructor; a concrete subclass
 * resolves them from its mapped binding array.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

public abstract class ImgDialogWaterMarkBinding extends ViewDataBinding {

    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button waterMarkDialogBtn;

    public ImgDialogWaterMarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView descText
        , TextView titleText
        , Button waterMarkDialogBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descText = descText;
        this.titleText = titleText;
        this.waterMarkDialogBtn = waterMarkDialogBtn;
    }

    @NonNull
    public static ImgDialogWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree without a parent and unattached, through the default binding component,
        // then casts the binding the library creates for this layout.
        return (ImgDialogWaterMarkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.img_dialog_water_mark, null, false, DataBindingUtil.getDefaultComponent());
    }
}
