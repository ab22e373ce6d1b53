/*
 * Exposes two views of a layout by name, a FrameLayout and a TitleBar, on top of ViewDataBinding;
 * it declares no bindable variables, and subclasses pass both views in through the constructor.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.common.ui.widget.TitleBar;

public abstract class TranslateActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TitleBar titleBar;

    public TranslateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout contentContainer, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.titleBar = titleBar;
    }
}
