/*
 * Abstract data binding class for the develop_activity layout. It exposes that layout's container,
 * two buttons, radio group, two radio buttons and two text views as final fields. Instances come
 * from inflate, which builds the layout through ViewDataBinding with the default binding
 * component.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

public abstract class DevelopActivityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final TextView tvUid;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView tvToken;

    @NonNull
    public final RadioButton secondRadio;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots. The views are
     * stored as given, and their argument order differs from the field declaration order.
     */
    public DevelopActivityBinding(Object bindingComponent, View root,
            int localFieldCount, Button firstButton,
            Button secondButton,
            LinearLayout container,
            RadioButton firstRadio,
            RadioButton secondRadio,
            RadioGroup radioGroup,
            TextView tvUid,
            TextView tvToken) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.container = container;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.tvUid = tvUid;
        this.tvToken = tvToken;
    }

    /**
     * Inflates the develop activity layout with the default binding component.
     *
     * @param inflater The LayoutInflater of the caller.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static DevelopActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the returned root is not in any view hierarchy yet,
        // so the caller must add it, for example with setContentView. The cast requires the
        // binding made for develop_activity to extend this class.
        return (DevelopActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.develop_activity, null,
                false, DataBindingUtil.getDefaultComponent());
    }
}
