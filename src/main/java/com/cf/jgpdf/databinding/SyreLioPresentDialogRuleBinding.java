/*
 * Abstract data-binding holder for a dialog layout with two image views, closeImage and
 * syreLioRuleImgHeader, and the text view syreLioRuleTvContent, each a final field assigned once
 * in the constructor from views a concrete subclass resolves; no bindable variables are declared.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SyreLioPresentDialogRuleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView syreLioRuleImgHeader;
    @NonNull
    public final TextView syreLioRuleTvContent;

    public SyreLioPresentDialogRuleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeImage
        , ImageView syreLioRuleImgHeader
        , TextView syreLioRuleTvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.syreLioRuleImgHeader = syreLioRuleImgHeader;
        this.syreLioRuleTvContent = syreLioRuleTvContent;
    }

}
