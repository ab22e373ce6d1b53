/*
 * Renders one PrintTemplatePageVM2 into a template cell and adds a progress overlay. The cell
 * shows either a preview image with a title or, when there is no preview URL, a plain title. Two
 * sources mark it dirty: setItem sets 0x2, and a change of the observed item.progress sets 0x1
 * through slot 0; invalidateAll supplies 0x4. Template info is re-read only under 0x6, while
 * progress is re-read under any bit of 0x7. Each group of views is written under the mask it was
 * computed under, so a change to progress alone leaves the title and image untouched.
 */
package com.cf.jgpdf.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;

import com.cf.jgpdf.modules.tabprint.model.PrintTemplateInfo;

import app.print.page.PrintTemplatePageVM2;
import app.common.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public class PrintTemplatePageItemBindingImpl extends PrintTemplatePageItemBinding  {

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 is the preview image, and executeBindings gives it the same visibility as title.
     */
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * mboundView3 is the frame around the progress bar, hidden while progress is 0.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView3;

    public PrintTemplatePageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are root 0, image 1, plain title 2, frame 3, progress bar 4 and title 5;
        // no id table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private PrintTemplatePageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for item.progress.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (com.cf.jgpdf.modules.tabprint.widget.CustomCircleProgressBar) bindings[4]
            );
        this.title.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (12 == variableId) {
            setItem((PrintTemplatePageVM2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PrintTemplatePageVM2 Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ObservableInt itemProgress = (ObservableInt) object;
                return setItemProgress(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true; any other field id is ignored.
     */
    public final boolean setItemProgress(int fieldId) {
        // 0 is the id for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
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
        PrintTemplatePageVM2 item = this.item;
        int titleVisibility = 0;
        java.lang.String itemTemplateInfoDocPreviewUrl = null;
        int itemProgress = 0;
        int mboundView2Visibility = 0;
        java.lang.String itemTemplateInfoTitle = null;
        int mboundView3Visibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // Template info is re-read only when the item or a full invalidate is pending, so a
            // change to progress alone (0x1) skips this block.
            if ((dirtyFlags & 0x6L) != 0) {
                PrintTemplateInfo itemTemplateInfo = null;

                if (item != null) {
                    // read item.templateInfo
                    itemTemplateInfo = item.templateInfo;
                }


                // With no item or no template info, the url and title stay null. TextUtils.isEmpty
                // treats null like empty, so such a cell shows the plain title view with null text
                // and hides the image and title.
                if (itemTemplateInfo != null) {
                    // read item.templateInfo.docPreviewUrl
                    if (Intrinsics.areEqual(itemTemplateInfo.docPreviewUrl, "")) {
                        itemTemplateInfoDocPreviewUrl = "";
                    } else {
                        itemTemplateInfoDocPreviewUrl = itemTemplateInfo.docPreviewUrl;
                    }
                    // read item.templateInfo.title
                    itemTemplateInfoTitle = itemTemplateInfo.title;
                }


                // Example: url "" sets the image and title to GONE and the plain title to VISIBLE;
                // url "a.png" does the reverse.
                boolean docPreviewUrlEmpty = TextUtils.isEmpty(itemTemplateInfoDocPreviewUrl);
                if ((dirtyFlags & 0x6L) != 0) {
                    if(docPreviewUrlEmpty) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // read item.templateInfo.docPreviewUrl.isEmpty() ? View.VISIBLE : View.GONE
                mboundView2Visibility = (docPreviewUrlEmpty ? android.view.View.VISIBLE : android.view.View.GONE);
                // read item.templateInfo.docPreviewUrl.isEmpty() ? View.GONE : View.VISIBLE
                titleVisibility = (docPreviewUrlEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
            }

                ObservableInt itemProgress1 = null;
                if (item != null) {
                    // read item.progress
                    itemProgress1 = item.progress;
                }
                // Registering again on every pass moves the slot 0 listener to the current item's
                // progress, or drops it when the item or its progress is null.
                updateRegistration(0, itemProgress1);


                // Example: progress 37 shows the frame and sets the bar to 37. Progress 0, or a
                // null item or progress, hides the frame, and the bar is still set to 0.
                if (itemProgress1 != null) {
                    // read item.progress.get()
                    itemProgress = itemProgress1.get();
                }


                // read item.progress.get() == 0
                boolean isItemProgressZero = (itemProgress) == (0);
            if ((dirtyFlags & 0x7L) != 0) {
                if(isItemProgressZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (item.progress.get() == 0) ? (View.GONE) : (View.VISIBLE)
                mboundView3Visibility = ((isItemProgressZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Both title views receive the same text, and only their visibility differs. The image
        // shares the title's visibility, so the two appear together.
        if ((dirtyFlags & 0x6L) != 0) {

            this.title.setVisibility(titleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTemplateInfoTitle);
            this.mboundView1.setVisibility(titleVisibility);
            // The url is passed to CommonUtils.bindImageUrl whatever the image's visibility, with
            // the remaining five arguments null.
            CommonUtils.bindImageUrl(this.mboundView1, itemTemplateInfoDocPreviewUrl, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTemplateInfoTitle);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        // Runs for any of the three bits because progress is recomputed for each of them.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView3.setVisibility(mboundView3Visibility);
            com.cf.jgpdf.modules.tabprint.widget.CustomCircleProgressBar progressBar = this.progressBar;
            progressBar.setProgress(itemProgress);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.progress
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.templateInfo.docPreviewUrl is not empty
        flag 4 (0x10L): item.templateInfo.docPreviewUrl is empty
        flag 5 (0x20L): item.progress.get() != 0
        flag 6 (0x40L): item.progress.get() == 0
        flag 7 (0x80L): item.templateInfo.docPreviewUrl is not empty
        flag 8 (0x100L): item.templateInfo.docPreviewUrl is empty
    flag mapping end*/
}
