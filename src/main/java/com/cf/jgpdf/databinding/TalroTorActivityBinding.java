/*
 * Gives typed access to the views of the doc_convert_activity layout, whose root must be a
 * LinearLayout. Either inflate overload builds the view tree unattached, adds it to the parent
 * only on request, then passes the root to bind. bind finds the banner, the two recycler views and
 * the title bar by id. If any view is absent, bind stops with a NullPointerException that names
 * that view's resource, so a binding returned by bind holds all four.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaImageView;
import com.cf.jgpdf.common.ui.widget.TitleBar;

/**
 * View binding of the document conversion screen (doc_convert_activity).
 */
public final class TalroTorActivityBinding implements ViewBinding {

    /**
     * Kept private and reached through getRoot. bind casts the root to LinearLayout, so a layout
     * with another root type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AlphaImageView humanConvertBanner;

    @NonNull
    public final RecyclerView otherToPdfRecyclerview;

    @NonNull
    public final RecyclerView pdfToOtherRecyclerview;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Stores the views as given and does no lookups; bind is the path that checks each view exists
     * before it calls this.
     */
    public TalroTorActivityBinding(@NonNull LinearLayout rootView,
            @NonNull AlphaImageView humanConvertBanner,
            @NonNull RecyclerView otherToPdfRecyclerview,
            @NonNull RecyclerView pdfToOtherRecyclerview,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.humanConvertBanner = humanConvertBanner;
        this.otherToPdfRecyclerview = otherToPdfRecyclerview;
        this.pdfToOtherRecyclerview = pdfToOtherRecyclerview;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TalroTorActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TalroTorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params while still
        // returning the layout root rather than the parent. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.doc_convert_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TalroTorActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the first missing view.
        // The order checked is banner, other-to-PDF list, PDF-to-other list, title bar.
        missingId: {
            id = R.id.human_convert_banner;
            AlphaImageView humanConvertBanner = rootView.findViewById(id);
            if (humanConvertBanner == null) {
                break missingId;
            }

            id = R.id.other_to_pdf_recyclerview;
            RecyclerView otherToPdfRecyclerview = rootView.findViewById(id);
            if (otherToPdfRecyclerview == null) {
                break missingId;
            }

            id = R.id.pdf_to_other_recyclerview;
            RecyclerView pdfToOtherRecyclerview = rootView.findViewById(id);
            if (pdfToOtherRecyclerview == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new TalroTorActivityBinding((LinearLayout) rootView, humanConvertBanner, otherToPdfRecyclerview, pdfToOtherRecyclerview, titleBar);
        }
        // getResourceName gives the package:type/name form that goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
