/*
 * Abstract binding for one page row in the PDF edit list, holding final references to its icons,
 * watermark layout, page image, selection container and text views along with the bindable item
 * view model.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.modules.pdf.view.PdfImgView;

import app.pdf.edit.PdfItemEditVM;

public abstract class PdfEditItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView selectIcon;
    @NonNull
    public final ImageView thumbIcon;
    @NonNull
    public final LinearLayout watermarkLayout;
    @NonNull
    public final PdfImgView pageImage;
    @NonNull
    public final RelativeLayout selectedContainer;
    @NonNull
    public final TextView logoText;
    @NonNull
    public final TextView nameText;
    /**
     * setItem in the subclass assigns this, sets bit 0x2 and requests a rebind. A direct write
     * skips both.
     */
    @Bindable
    public PdfItemEditVM mItem;

    /**
     * Views are stored exactly as passed. The subclass casts them from fixed slots of its bindings
     * array, so the order here must match those casts.
     */
    public PdfEditItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView selectIcon, ImageView thumbIcon, LinearLayout watermarkLayout,
        PdfImgView pageImage, RelativeLayout selectedContainer, TextView logoText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectIcon = selectIcon;
        this.thumbIcon = thumbIcon;
        this.watermarkLayout = watermarkLayout;
        this.pageImage = pageImage;
        this.selectedContainer = selectedContainer;
        this.logoText = logoText;
        this.nameText = nameText;
    }
}
