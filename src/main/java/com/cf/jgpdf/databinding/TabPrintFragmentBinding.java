/*
 * Exposes four views of a layout by name plus a bindable PrintViewModel field on top of
 * ViewDataBinding; a subclass passes the views in through the constructor and supplies the logic
 * that reacts to the view model.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cf.jgpdf.modules.tabprint.viewmodel.PrintViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class TabPrintFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llPrintTemplateContent;

    @NonNull
    public final TabLayout tabTemplate;

    @NonNull
    public final TextView tvPrintTemplateTitle;

    @NonNull
    public final ViewPager2 vpTemplate;

    /**
     * Written by the subclass's setViewModel, which also marks the binding dirty; assigning this
     * field directly triggers no rebind.
     */
    @Bindable
    public PrintViewModel mViewModel;

    public TabPrintFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llPrintTemplateContent, TabLayout tabTemplate, TextView tvPrintTemplateTitle,
        ViewPager2 vpTemplate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llPrintTemplateContent = llPrintTemplateContent;
        this.tabTemplate = tabTemplate;
        this.tvPrintTemplateTitle = tvPrintTemplateTitle;
        this.vpTemplate = vpTemplate;
    }
}
