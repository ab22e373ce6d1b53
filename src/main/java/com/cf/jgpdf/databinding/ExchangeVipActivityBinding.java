/*
 * View binding for the redeem-code screen, giving typed access to the code input, the redeem
 * button and the title bar. inflate always inflates without attaching, adds the view to the parent
 * itself if asked, and then calls bind. bind looks up each required view by id. If any lookup
 * fails, it throws a NullPointerException naming that view's resource.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaTextView;
import com.cf.jgpdf.common.ui.widget.TitleBar;

/**
 * View binding of the redeem-code screen (exchange_vip_activity).
 */
public final class ExchangeVipActivityBinding implements ViewBinding {

    /**
     * The layout's root, returned by getRoot and assumed by bind to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editTextSearch;

    @NonNull
    public final AlphaTextView exchangeBtn;

    @NonNull
    public final TitleBar titleBar;

    public ExchangeVipActivityBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editTextSearch,
            @NonNull AlphaTextView exchangeBtn,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.editTextSearch = editTextSearch;
        this.exchangeBtn = exchangeBtn;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExchangeVipActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExchangeVipActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new root rather than the parent, which
        // bind needs; attaching happens on the next lines.
        View root = inflater.inflate(R.layout.exchange_vip_activity, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExchangeVipActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves the id
        // of the first missing view in id.
        missingId: {
            id = R.id.edit_text_search;
            EditText editTextSearch = rootView.findViewById(id);
            if (editTextSearch == null) {
                break missingId;
            }

            id = R.id.exchange_btn;
            AlphaTextView exchangeBtn = rootView.findViewById(id);
            if (exchangeBtn == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all three views were found; the cast fails if the root is not a
            // LinearLayout.
            return new ExchangeVipActivityBinding((LinearLayout) rootView, editTextSearch, exchangeBtn, titleBar);
        }
        // The resource name turns the numeric id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
