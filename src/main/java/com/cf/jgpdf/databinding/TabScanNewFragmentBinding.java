/*
 * Holds eight views of a layout rooted at a NestedScrollView and is created through bind from an
 * already inflated tree. bind resolves seven ids one after another, aborts with a
 * NullPointerException naming the first id that findViewById cannot find, and otherwise passes the
 * root, cast to NestedScrollView, together with the seven views to the constructor.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaImageView;
import com.cf.jgpdf.common.ui.widget.AlphaLinearLayout;
import com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout;

public final class TabScanNewFragmentBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    /**
     * Typed as plain View, so bind accepts a view of any class under the divider id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AlphaRelativeLayout relativeLayoutFirst;

    @NonNull
    public final AlphaRelativeLayout relativeLayoutSecond;

    @NonNull
    public final AlphaLinearLayout linearLayoutFirst;

    @NonNull
    public final AlphaLinearLayout linearLayoutSecond;

    @NonNull
    public final AlphaImageView imageView;

    @NonNull
    public final AlphaRelativeLayout relativeLayoutThird;

    public TabScanNewFragmentBinding(@NonNull NestedScrollView rootView, @NonNull View divider,
        @NonNull AlphaRelativeLayout relativeLayoutFirst,
        @NonNull AlphaRelativeLayout relativeLayoutSecond,
        @NonNull AlphaLinearLayout linearLayoutFirst,
        @NonNull AlphaLinearLayout linearLayoutSecond, @NonNull AlphaImageView imageView,
        @NonNull AlphaRelativeLayout relativeLayoutThird) {
        this.rootView = rootView;
        this.divider = divider;
        this.relativeLayoutFirst = relativeLayoutFirst;
        this.relativeLayoutSecond = relativeLayoutSecond;
        this.linearLayoutFirst = linearLayoutFirst;
        this.linearLayoutSecond = linearLayoutSecond;
        this.imageView = imageView;
        this.relativeLayoutThird = relativeLayoutThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated tab_scan_new_fragment, finding each view by its id.
     */
    @NonNull
    public static TabScanNewFragmentBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress so the error path reports exactly the id that failed.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.excel_ocr;
            // Each result is assigned to its declared type without a check; a view of another
            // class under one of these ids fails with ClassCastException rather than the
            // missing-view error.
            AlphaRelativeLayout relativeLayoutFirst = rootView.findViewById(id);
            if (relativeLayoutFirst == null) {
                break missingId;
            }
            id = R.id.file_scan;
            AlphaRelativeLayout relativeLayoutSecond = rootView.findViewById(id);
            if (relativeLayoutSecond == null) {
                break missingId;
            }
            id = R.id.id_card;
            AlphaLinearLayout linearLayoutFirst = rootView.findViewById(id);
            if (linearLayoutFirst == null) {
                break missingId;
            }
            id = R.id.ocr;
            AlphaLinearLayout linearLayoutSecond = rootView.findViewById(id);
            if (linearLayoutSecond == null) {
                break missingId;
            }
            id = R.id.top_banner;
            AlphaImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.translate_ocr;
            AlphaRelativeLayout relativeLayoutThird = rootView.findViewById(id);
            if (relativeLayoutThird == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded; the root itself must be a
            // NestedScrollView for this cast to hold.
            return new TabScanNewFragmentBinding((NestedScrollView) rootView, divider, relativeLayoutFirst, relativeLayoutSecond, linearLayoutFirst, linearLayoutSecond, imageView, relativeLayoutThird);
        }
        // For example, if top_banner is absent, the divider, excel_ocr, file_scan, id_card and ocr
        // checks have already passed, id still holds top_banner, and the thrown message ends with
        // its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
