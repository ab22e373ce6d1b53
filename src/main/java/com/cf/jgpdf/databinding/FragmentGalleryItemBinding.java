/*
 * View binding for one page of the OCR gallery, wrapping its root FrameLayout and the zoomable
 * ImageViewTouch. inflate always inflates without attaching, adds the view to the parent itself if
 * asked, and hands the root to bind. bind finds the image view by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cf.jgpdf.R;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * View binding of one page of the OCR gallery (fragment_gallery_item).
 */
public final class FragmentGalleryItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Zoomable image view from the imagezoom library, found under image_view.
     */
    @NonNull
    public final ImageViewTouch imageView;

    public FragmentGalleryItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageViewTouch imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the new root, not the parent, reaches bind;
        // attaching is done manually below.
        View root = inflater.inflate(R.layout.fragment_gallery_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGalleryItemBinding bind(@NonNull View rootView) {
        int id;
        // id holds the view being looked up, so a failed lookup can report which resource was
        // missing.
        missingId: {
            id = R.id.image_view;
            ImageViewTouch imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout.
            return new FragmentGalleryItemBinding((FrameLayout) rootView, imageView);
        }
        // Converts the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
