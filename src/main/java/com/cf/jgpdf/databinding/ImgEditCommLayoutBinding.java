/*
 * Holds typed references to ten views of the img_edit_comm_layout layout and the static factories
 * that inflate or bind it. No data is bound here. Code using the layout reaches the canvas view,
 * the rotation view, the four shade views, the box views and the two tip texts through these final
 * fields. Each factory resolves to R.layout.img_edit_comm_layout and uses the default
 * DataBindingUtil component unless a component is passed.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.imgprocessing.edit.view.QuadrangleCutView;
import com.cf.jgpdf.modules.imgprocessing.edit.view.RotationImageView;

/**
 * The picture area shared by the edit pages: the crop canvas, the rotation view, the shades and
 * the scan box of the recognize animation, and a tip.
 */
public abstract class ImgEditCommLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView boxImage;

    @NonNull
    public final FrameLayout boxLayout;

    /**
     * The four cut shade fields are plain Views, filled from the ids cut_shade_bottom,
     * cut_shade_left, cut_shade_right and cut_shade_top.
     */
    @NonNull
    public final View cutShadeBottom;

    @NonNull
    public final View cutShadeLeft;

    @NonNull
    public final View cutShadeRight;

    @NonNull
    public final View cutShadeTop;

    /**
     * Filled from id excel_tip, separate from tipText, which comes from tip_text.
     */
    @NonNull
    public final TextView excelTip;

    /**
     * Typed as QuadrangleCutView, so the img_canvas_view element in the layout must be that class
     * or a subclass, or the cast in ImgEditCommLayoutBindingImpl fails.
     */
    @NonNull
    public final QuadrangleCutView imgCanvasView;

    /**
     * Likewise cast to RotationImageView from the img_iv_rotation element.
     */
    @NonNull
    public final RotationImageView imgIvRotation;

    @NonNull
    public final TextView tipText;

    /**
     * The arguments arrive in the order of the subclass's array slots 1 to 10.
     */
    protected ImgEditCommLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView boxImage
            , FrameLayout boxLayout
            , View cutShadeBottom
            , View cutShadeLeft
            , View cutShadeRight
            , View cutShadeTop
            , TextView excelTip
            , QuadrangleCutView imgCanvasView
            , RotationImageView imgIvRotation
            , TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boxImage = boxImage;
        this.boxLayout = boxLayout;
        this.cutShadeBottom = cutShadeBottom;
        this.cutShadeLeft = cutShadeLeft;
        this.cutShadeRight = cutShadeRight;
        this.cutShadeTop = cutShadeTop;
        this.excelTip = excelTip;
        this.imgCanvasView = imgCanvasView;
        this.imgIvRotation = imgIvRotation;
        this.tipText = tipText;
    }

    @NonNull
    public static ImgEditCommLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImgEditCommLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, a given root only
        // supplies layout parameters.
        return ViewDataBinding.<ImgEditCommLayoutBinding>inflateInternal(inflater, R.layout.img_edit_comm_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ImgEditCommLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImgEditCommLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach; the caller adds binding.getRoot() where it
        // is needed.
        return ViewDataBinding.<ImgEditCommLayoutBinding>inflateInternal(inflater, R.layout.img_edit_comm_layout, null, false, component);
    }

    public static ImgEditCommLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImgEditCommLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the base class returns for this view and layout id.
        return (ImgEditCommLayoutBinding) bind(component, view, R.layout.img_edit_comm_layout);
    }
}
