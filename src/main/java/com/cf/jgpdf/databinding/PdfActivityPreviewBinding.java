/*
 * Abstract binding for a PDF preview screen that keeps final references to its back and share
 * controls, convert button, file name and bubble text views, and page list; the generated subclass
 * supplies these views and does the binding.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.common.ui.widget.AlphaImageView;
import com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout;

public abstract class PdfActivityPreviewBinding extends ViewDataBinding {

    @NonNull
    public final AlphaRelativeLayout backLayout;
    @NonNull
    public final AlphaRelativeLayout shareLayout;
    @NonNull
    public final AlphaImageView convertToWordButton;
    @NonNull
    public final TextView fileName;
    @NonNull
    public final RecyclerView pdfPreviewRoot;
    @NonNull
    public final TextView bubbleText;

    /**
     * The local field count goes to the base class, which sizes its observer table with it. Each
     * view argument is stored exactly as passed.
     */
    public PdfActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AlphaRelativeLayout backLayout, AlphaRelativeLayout shareLayout, AlphaImageView convertToWordButton,
        TextView fileName, RecyclerView pdfPreviewRoot, TextView bubbleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.shareLayout = shareLayout;
        this.convertToWordButton = convertToWordButton;
        this.fileName = fileName;
        this.pdfPreviewRoot = pdfPreviewRoot;
        this.bubbleText = bubbleText;
    }
}
