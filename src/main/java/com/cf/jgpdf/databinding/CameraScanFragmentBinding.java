/*
 * Data binding for the camera scan fragment layout: it exposes each view of that layout as a final
 * field, plus a bindable slot for a CameraScanVM. The view fields are filled once by the
 * constructor, which also hands the root and binding component to ViewDataBinding. A concrete
 * subclass supplies setViewModel, while the static inflate builds a binding from the
 * camera_scan_fragment layout id through ViewDataBinding's internal inflation. Callers inflate
 * first, then set the view model, and use getRoot for the view tree.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaImageView;
import com.cf.jgpdf.common.ui.widget.AlphaTextView;
import com.cf.jgpdf.modules.camerascan.CameraScanVM;
import com.cf.jgpdf.modules.camerascan.widget.GestureInterceptView;
import com.cf.jgpdf.modules.camerascan.widget.PreviewSurfaceView;
import com.cf.jgpdf.modules.camerascan.widget.RenderOverlayView;
import com.cf.jgpdf.modules.camerascan.widget.ScrollableTabView;
import com.cf.jgpdf.modules.camerascan.widget.TopInterceptView;

/**
 * Abstract because setViewModel has no body here, so only a subclass can be instantiated.
 */
public abstract class CameraScanFragmentBinding extends ViewDataBinding {

    // ---viewmodel--
    @Bindable
    public CameraScanVM viewModel;
    // ---findviews--
    @NonNull
    public final View overlayView;
    /**
     * Every view field from here on is final and NonNull, set once in the constructor from the
     * argument in the same position.
     */
    @NonNull
    public final View bottomBar;
    @NonNull
    public final LinearLayout topPanel;
    @NonNull
    public final GestureInterceptView gestureLayer;
    @NonNull
    public final LinearLayout cropPanel;
    @NonNull
    public final LinearLayout flashPanel;
    @NonNull
    public final LinearLayout albumPanel;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final AlphaImageView flashButton;
    @NonNull
    public final AlphaImageView albumButton;
    @NonNull
    public final AlphaImageView closeButton;
    @NonNull
    public final AlphaImageView shutterButton;
    @NonNull
    public final View focusView;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final AlphaImageView rotateButton;
    @NonNull
    public final AlphaImageView settingsButton;
    @NonNull
    public final AlphaTextView tipText;
    @NonNull
    public final FrameLayout cameraContainer;
    @NonNull
    public final RenderOverlayView renderOverlay;
    @NonNull
    public final AlphaTextView modeText;
    @NonNull
    public final PreviewSurfaceView previewSurface;
    @NonNull
    public final AlphaTextView captureText;
    @NonNull
    public final ScrollableTabView tabView;
    @NonNull
    public final View gridView;
    @NonNull
    public final View shadeView;
    @NonNull
    public final TopInterceptView topInterceptor;
    @NonNull
    public final TextView hintText;

    /**
     * Takes the views already found in the layout, in a fixed order that matches the field list;
     * the first three arguments go to ViewDataBinding, where localFieldCount is the number of
     * observable local fields the base class tracks.
     */
    public CameraScanFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                     View overlayView, View bottomBar, LinearLayout topPanel,
                                     GestureInterceptView gestureLayer, LinearLayout cropPanel,
                                     LinearLayout flashPanel, LinearLayout albumPanel, ImageView backIcon,
                                     AlphaImageView flashButton, AlphaImageView albumButton,
                                     AlphaImageView closeButton, AlphaImageView shutterButton,
                                     View focusView, RelativeLayout toolbar,
                                     AlphaImageView rotateButton, AlphaImageView settingsButton,
                                     AlphaTextView tipText, FrameLayout cameraContainer,
                                     RenderOverlayView renderOverlay, AlphaTextView modeText,
                                     PreviewSurfaceView previewSurface, AlphaTextView captureText,
                                     ScrollableTabView tabView, View gridView, View shadeView,
                                     TopInterceptView topInterceptor, TextView hintText) {
        // Runs first, as Java requires, so the root and binding component are set in the base
        // class before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.overlayView = overlayView;
        this.bottomBar = bottomBar;
        this.topPanel = topPanel;
        this.gestureLayer = gestureLayer;
        this.cropPanel = cropPanel;
        this.flashPanel = flashPanel;
        this.albumPanel = albumPanel;
        this.backIcon = backIcon;
        this.flashButton = flashButton;
        this.albumButton = albumButton;
        this.closeButton = closeButton;
        this.shutterButton = shutterButton;
        this.focusView = focusView;
        this.toolbar = toolbar;
        this.rotateButton = rotateButton;
        this.settingsButton = settingsButton;
        this.tipText = tipText;
        this.cameraContainer = cameraContainer;
        this.renderOverlay = renderOverlay;
        this.modeText = modeText;
        this.previewSurface = previewSurface;
        this.captureText = captureText;
        this.tabView = tabView;
        this.gridView = gridView;
        this.shadeView = shadeView;
        this.topInterceptor = topInterceptor;
        this.hintText = hintText;
    }

    /**
     * Left to the concrete subclass; the Nullable annotation lets callers pass null instead of a
     * model.
     */
    abstract public void setViewModel(@Nullable CameraScanVM viewModel);

    /**
     * Inflates camera_scan_fragment with a null parent and attachToParent false, so the returned
     * root is not attached and the caller must place it in a container; the binding component is
     * DataBindingUtil's default one.
     */
    @NonNull
    public static CameraScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.camera_scan_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }

}
