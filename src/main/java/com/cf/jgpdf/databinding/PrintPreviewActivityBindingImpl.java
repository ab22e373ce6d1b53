/*
 * Binds a PrintPreviewVM to a details block and an action TextView: the template's title, document
 * name and page size are formatted into three HtmlTextViews, a container is shown only when the
 * template has a download URL, and the action view's text, click command and visibility follow the
 * model. The model's two ObservableBooleans, contentShown and printReady, are registered as local
 * fields 0 and 1, so their changes set dirty bits 0x1 and 0x2; setViewModel sets 0x4 and
 * invalidateAll sets 0x8. executeBindings recomputes each value group only when a source bit in
 * its mask is set, and applies the results to the views under the same masks.
 */
package com.cf.jgpdf.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.tabprint.model.PrintTemplateInfo;
import com.cf.jgpdf.modules.tabprint.viewmodel.PrintPreviewVM;

import app.main.core.common.ui.binding.command.ClickCommand;
import app.common.util.CommonUtils;

public class PrintPreviewActivityBindingImpl extends PrintPreviewActivityBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar and read view are mapped by id, to slots 6 and 7, which the private
        // constructor casts into the base class fields.
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.read_view, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final com.cf.jgpdf.common.ui.widget.HtmlTextView mboundView2;
    @NonNull
    public final com.cf.jgpdf.common.ui.widget.HtmlTextView mboundView3;
    @NonNull
    public final com.cf.jgpdf.common.ui.widget.HtmlTextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public PrintPreviewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, are collected from the inflated hierarchy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PrintPreviewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: contentShown as field 0 and printReady as field 1.
        super(bindingComponent, root, 2
            , (com.cf.jgpdf.tbs.OfficeReadView) bindings[7]
            , (com.cf.jgpdf.common.ui.widget.TitleBar) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.cf.jgpdf.common.ui.widget.HtmlTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.cf.jgpdf.common.ui.widget.HtmlTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.cf.jgpdf.common.ui.widget.HtmlTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-bind bit 0x8, which lies in all three masks 0xd, 0xc and
                // 0xe, so the first executeBindings computes and applies every value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 is the only variable this binding accepts; any other id returns false.
        if (12 == variableId) {
            setViewModel((com.cf.jgpdf.modules.tabprint.viewmodel.PrintPreviewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cf.jgpdf.modules.tabprint.viewmodel.PrintPreviewVM ViewModel) {
        // No updateRegistration here: both observables are registered inside executeBindings, so
        // they switch to the new model's fields only when the rebind requested below runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in all three masks, so a new model refreshes every bound view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentShown(fieldId);
            case 1 :
                return onChangeViewModelPrintReady(fieldId);
        }
        return false;
    }
    /**
     * Reached for local field 0 with fieldId 0; bit 0x1 is read only by the 0xd group, so a
     * contentShown change updates nothing but mboundView5's visibility.
     */
    public final boolean onChangeViewModelContentShown(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is read only by the 0xe group, so a printReady change refreshes only the action
     * view's text.
     */
    public final boolean onChangeViewModelPrintReady(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrintPreviewVM viewModel = mViewModel;
        // Each value keeps its default when the model or the field it comes from is null, and that
        // default is what gets applied to the view.
        int viewModelContentShownVisibility = 0;
        ClickCommand<View> viewModelClickCommand = null;
        java.lang.String pageSizeText = null;
        java.lang.String docNameText = null;
        int docDownloadUrlVisibility = 0;
        java.lang.String printClickText = null;
        java.lang.String titleText = null;

        // 0xf is the union of the four source flags: contentShown, printReady, view model and initial
        // bind.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd: contentShown changed, the view model changed, or this is the initial bind.
            if ((dirtyFlags & 0xdL) != 0) {

                    ObservableBoolean viewModelContentShown = null;
                    if (viewModel != null) {
                        // read viewModel.contentShown
                        viewModelContentShown = viewModel.contentShown;
                    }
                    // Registration follows the current view model. A new model's contentShown replaces
                    // the old one as field 0, and null unregisters it.
                    updateRegistration(0, viewModelContentShown);


                    boolean viewModelContentShownGet = false;
                    if (viewModelContentShown != null) {
                        // read viewModel.contentShown.get()
                        viewModelContentShownGet = viewModelContentShown.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelContentShownGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.contentShown.get() ? View.VISIBLE : View.INVISIBLE
                viewModelContentShownVisibility = ((viewModelContentShownGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Group for 0xc, a new model or the initial bind only: templateInfo and clickCommand
            // are plain fields read once per pass, so changes inside templateInfo appear only
            // after setViewModel or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                    PrintTemplateInfo viewModelTemplateInfo = null;
                    if (viewModel != null) {
                        // read viewModel.templateInfo
                        viewModelTemplateInfo = viewModel.templateInfo;
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.clickCommand;
                    }


                    java.lang.String viewModelTemplateInfoPageSize = null;
                    java.lang.String viewModelTemplateInfoTitle = null;
                    java.lang.String viewModelTemplateInfoDocName = null;
                    java.lang.String viewModelTemplateInfoDocDownloadUrl = null;
                    if (viewModelTemplateInfo != null) {
                        // read viewModel.templateInfo.pageSize
                        viewModelTemplateInfoPageSize = viewModelTemplateInfo.pageSize;
                        // read viewModel.templateInfo.title
                        viewModelTemplateInfoTitle = viewModelTemplateInfo.title;
                        // read viewModel.templateInfo.docName
                        viewModelTemplateInfoDocName = viewModelTemplateInfo.docName;
                        // read viewModel.templateInfo.docDownloadUrl
                        viewModelTemplateInfoDocDownloadUrl = viewModelTemplateInfo.docDownloadUrl;
                    }


                    // Each string resource serves as a java.util.Formatter pattern with the single
                    // template value as its argument, which is null when the model, templateInfo
                    // or that field is null.
                    pageSizeText = String.format(this.mboundView4.getResources().getString(R.string.print_template_size), viewModelTemplateInfoPageSize);
                    titleText = String.format(this.mboundView2.getResources().getString(R.string.print_template_name), viewModelTemplateInfoTitle);
                    docNameText = String.format(this.mboundView3.getResources().getString(R.string.print_template_type), viewModelTemplateInfoDocName);
                    // True when the URL is null or has length 0, and then mboundView1 gets GONE
                    // and gives up its layout space; otherwise it is VISIBLE.
                    boolean viewModelTemplateInfoDocDownloadUrlEmpty = TextUtils.isEmpty(viewModelTemplateInfoDocDownloadUrl);
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelTemplateInfoDocDownloadUrlEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read TextUtils.isEmpty(viewModel.templateInfo.docDownloadUrl) ? View.GONE : View.VISIBLE
                docDownloadUrlVisibility = ((viewModelTemplateInfoDocDownloadUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Group for 0xe: printReady changed, a new model, or the initial bind.
            if ((dirtyFlags & 0xeL) != 0) {

                    ObservableBoolean viewModelPrintReady = null;
                    if (viewModel != null) {
                        // read viewModel.printReady
                        viewModelPrintReady = viewModel.printReady;
                    }
                    // Field 1 follows the current model in the same way as field 0 does in the 0xd
                    // group.
                    updateRegistration(1, viewModelPrintReady);


                    boolean viewModelPrintReadyGet = false;
                    if (viewModelPrintReady != null) {
                        // read viewModel.printReady.get()
                        viewModelPrintReadyGet = viewModelPrintReady.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelPrintReadyGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                Resources printClickResources;
                int printClickTextId;
                // printReady true selects R.string.print_click_txt; false, or a null model or
                // field, selects R.string.print_click_convert, both resolved through mboundView5's
                // resources.
                if (viewModelPrintReadyGet) {
                    printClickResources = this.mboundView5.getResources();
                    printClickTextId = R.string.print_click_txt;
                }
                else {
                    printClickResources = this.mboundView5.getResources();
                    printClickTextId = R.string.print_click_convert;
                }
                printClickText = printClickResources.getString(printClickTextId);
            }
        }
        // Views fed by the 0xc group; the click command is rebound only with a new model or the
        // initial bind, and a null model passes a null command.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setVisibility(docDownloadUrlVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, titleText);
            TextViewBindingAdapter.setText(this.mboundView3, docNameText);
            TextViewBindingAdapter.setText(this.mboundView4, pageSizeText);
            CommonUtils.bindOnClickCommand(this.mboundView5, viewModelClickCommand, false);
        }
        // Only the action view's text depends on printReady.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, printClickText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // contentShown true makes this view VISIBLE. false makes it INVISIBLE, so it keeps its
            // layout space.
            this.mboundView5.setVisibility(viewModelContentShownVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contentShown
        flag 1 (0x2L): viewModel.printReady
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(viewModel.templateInfo.docDownloadUrl) is false
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.templateInfo.docDownloadUrl) is true
        flag 6 (0x40L): viewModel.printReady.get() is false
        flag 7 (0x80L): viewModel.printReady.get() is true
        flag 8 (0x100L): viewModel.contentShown.get() is false
        flag 9 (0x200L): viewModel.contentShown.get() is true
    flag mapping end*/
}
