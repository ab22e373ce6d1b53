/*
 * Abstract binding for a PDF editing screen. It keeps final references to the back and save
 * controls, title, divider, page index, page list, sticker view and four action labels. It also
 * holds the bindable view model that the generated subclass reads when it binds.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout;
import com.cf.jgpdf.modules.pdf.view.StickerView;
import com.cf.jgpdf.modules.pdf.viewmodel.PdfEditVM;

public abstract class PdfEditActivityBinding extends ViewDataBinding {

    /**
     * The subclass's setViewModel assigns this and also sets a dirty bit and requests a rebind.
     * Writing the field directly does neither, so the views would not refresh.
     */
    @Bindable
    public PdfEditVM mViewModel;
    @NonNull
    public final AlphaRelativeLayout backLayout;
    @NonNull
    public final AlphaRelativeLayout saveLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView pageIndex;
    @NonNull
    public final RecyclerView pdfEditRoot;
    @NonNull
    public final StickerView pdfSticker;

    @NonNull
    public final TextView encryptionText;

    @NonNull
    public final TextView signatureText;

    @NonNull
    public final TextView toWordText;

    @NonNull
    public final TextView watermarkText;

    /**
     * Arguments are stored in the order given. The subclass passes them from fixed slots of its
     * bindings array, so adding a view means changing this signature and that call together.
     */
    public PdfEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AlphaRelativeLayout backLayout, AlphaRelativeLayout saveLayout, TextView titleText,
        View divider, TextView pageIndex, RecyclerView pdfEditRoot,
        StickerView pdfSticker,

                                     TextView encryptionText,

                                     TextView signatureText,

                                     TextView toWordText,

                                     TextView watermarkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.saveLayout = saveLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.pageIndex = pageIndex;
        this.pdfEditRoot = pdfEditRoot;
        this.pdfSticker = pdfSticker;

        this.encryptionText = encryptionText;

        this.signatureText = signatureText;

        this.toWordText = toWordText;

        this.watermarkText = watermarkText;
    }
}
