/*
 * Holds typed references to the main screen's root ConstraintLayout, fragment container, tab
 * layout, tab top line and scan-camera image. inflate builds the layout and hands its root to
 * bind. bind looks up each child by ID and throws if one is absent; the constructor only stores
 * what bind found.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaImageView;
import com.google.android.material.tabs.TabLayout;

public final class MainActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout homeFragContainer;

    @NonNull
    public final AlphaImageView tabScanCamera;

    @NonNull
    public final TabLayout homeTabLayout;

    @NonNull
    public final View homeTabTopLine;

    public MainActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout homeFragContainer, @NonNull TabLayout homeTabLayout,
            @NonNull View homeTabTopLine, @NonNull AlphaImageView tabScanCamera) {
        this.rootLayout = rootView;
        this.homeFragContainer = homeFragContainer;
        this.homeTabLayout = homeTabLayout;
        this.homeTabTopLine = homeTabTopLine;
        this.tabScanCamera = tabScanCamera;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root itself, not the
        // parent; attaching is done by hand afterwards, so bind still receives that root.
        View root = inflater.inflate(R.layout.main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this labelled block
        // leaves id naming the first view not found; lookups stop at that first gap.
        missingId: {
            id = R.id.home_frag_container;
            FrameLayout homeFragContainer = rootView.findViewById(id);
            if (homeFragContainer == null) {
                break missingId;
            }

            id = R.id.home_tab_layout;
            TabLayout homeTabLayout = rootView.findViewById(id);
            if (homeTabLayout == null) {
                break missingId;
            }

            // The top-line field is looked up under home_tab_line, not under an ID matching the
            // field name.
            id = R.id.home_tab_line;
            View homeTabTopLine = rootView.findViewById(id);
            if (homeTabTopLine == null) {
                break missingId;
            }

            id = R.id.tab_scan_camera;
            AlphaImageView tabScanCamera = rootView.findViewById(id);
            if (tabScanCamera == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new MainActivityBinding((ConstraintLayout) rootView, homeFragContainer, homeTabLayout, homeTabTopLine, tabScanCamera);
        }
        // Turns the numeric ID into its resource name so the exception message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
