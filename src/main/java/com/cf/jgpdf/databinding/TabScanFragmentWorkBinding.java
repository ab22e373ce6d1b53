/*
 * Holds eleven views of a layout rooted at a NestedScrollView and builds itself from an inflated
 * tree through bind. bind looks up ten ids in a fixed order, stops at the first one that is absent
 * and throws a NullPointerException naming that id's resource. Only when all ten are found does it
 * cast the root and call the constructor.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaImageView;
import com.cf.jgpdf.common.ui.widget.AlphaLinearLayout;

public final class TabScanFragmentWorkBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final AlphaLinearLayout linearLayoutFirst;

    @NonNull
    public final AlphaImageView imageViewFirst;

    @NonNull
    public final AlphaImageView imageViewSecond;

    @NonNull
    public final AlphaLinearLayout linearLayoutSecond;

    @NonNull
    public final AlphaLinearLayout linearLayoutThird;

    @NonNull
    public final AlphaImageView imageViewThird;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AlphaLinearLayout linearLayoutFourth;

    @NonNull
    public final AlphaImageView imageViewFourth;

    /**
     * Stores the views as given; the lookups and null checks live in bind, so calling this
     * constructor directly skips them.
     */
    public TabScanFragmentWorkBinding(@NonNull NestedScrollView rootView, @NonNull Space spacer,
        @NonNull AlphaLinearLayout linearLayoutFirst, @NonNull AlphaImageView imageViewFirst,
        @NonNull AlphaImageView imageViewSecond, @NonNull AlphaLinearLayout linearLayoutSecond,
        @NonNull AlphaLinearLayout linearLayoutThird, @NonNull AlphaImageView imageViewThird,
        @NonNull TextView titleText, @NonNull AlphaLinearLayout linearLayoutFourth,
        @NonNull AlphaImageView imageViewFourth) {
        this.rootView = rootView;
        this.spacer = spacer;
        this.linearLayoutFirst = linearLayoutFirst;
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.linearLayoutSecond = linearLayoutSecond;
        this.linearLayoutThird = linearLayoutThird;
        this.imageViewThird = imageViewThird;
        this.titleText = titleText;
        this.linearLayoutFourth = linearLayoutFourth;
        this.imageViewFourth = imageViewFourth;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same NestedScrollView that bind received.
        return rootView;
    }

    /**
     * Binds an inflated tab_scan_fragment_work, finding each view by its id.
     */
    @NonNull
    public static TabScanFragmentWorkBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below; the block
        // ends in a return, so control reaches the throw only through a break.
        missingId: {
            // findViewById searches rootView and all its descendants, so a matching id anywhere in
            // the tree passes the check.
            id = R.id.bottom_space;
            Space spacer = rootView.findViewById(id);
            if (spacer == null) {
                break missingId;
            }
            id = R.id.tab_scan_brainstorming;
            AlphaLinearLayout linearLayoutFirst = rootView.findViewById(id);
            if (linearLayoutFirst == null) {
                break missingId;
            }
            id = R.id.tab_scan_business_card;
            AlphaImageView imageViewFirst = rootView.findViewById(id);
            if (imageViewFirst == null) {
                break missingId;
            }
            id = R.id.tab_scan_business_license;
            AlphaImageView imageViewSecond = rootView.findViewById(id);
            if (imageViewSecond == null) {
                break missingId;
            }
            id = R.id.tab_scan_contract;
            AlphaLinearLayout linearLayoutSecond = rootView.findViewById(id);
            if (linearLayoutSecond == null) {
                break missingId;
            }
            id = R.id.tab_scan_design;
            AlphaLinearLayout linearLayoutThird = rootView.findViewById(id);
            if (linearLayoutThird == null) {
                break missingId;
            }
            id = R.id.tab_scan_doc_convert_banner;
            AlphaImageView imageViewThird = rootView.findViewById(id);
            if (imageViewThird == null) {
                break missingId;
            }
            id = R.id.tab_scan_doc_convert_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tab_scan_other;
            AlphaLinearLayout linearLayoutFourth = rootView.findViewById(id);
            if (linearLayoutFourth == null) {
                break missingId;
            }
            id = R.id.tab_scan_staff_info;
            AlphaImageView imageViewFourth = rootView.findViewById(id);
            if (imageViewFourth == null) {
                break missingId;
            }
            // rootView must itself be a NestedScrollView, or this cast throws ClassCastException
            // even though every child was found.
            return new TabScanFragmentWorkBinding((NestedScrollView) rootView, spacer, linearLayoutFirst, imageViewFirst, imageViewSecond, linearLayoutSecond, linearLayoutThird, imageViewThird, titleText, linearLayoutFourth, imageViewFourth);
        }
        // getResourceName turns the numeric id into its resource name for the message; for
        // example, if bottom_space and tab_scan_brainstorming are found but tab_scan_business_card
        // is not, the message ends with that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
