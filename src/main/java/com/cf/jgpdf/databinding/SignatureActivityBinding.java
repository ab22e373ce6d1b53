/*
 * Holds typed references to the signature crop screen's views: a confirm text, a rotation text,
 * the picture edit view and a title bar, all under a LinearLayout root. inflate builds the layout
 * and hands the root to bind. bind looks up each view by id in a fixed order and throws, naming
 * the first id it cannot find.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.TitleBar;
import com.cf.jgpdf.modules.signature.view.SignaturePicEditView;

/**
 * View binding of the signature crop screen (signature_activity).
 */
public final class SignatureActivityBinding implements ViewBinding {

    /**
     * Kept private; getRoot returns it typed as the LinearLayout the layout root is.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView signatureConfirm;

    @NonNull
    public final SignaturePicEditView signaturePicEditView;

    @NonNull
    public final TextView signatureRotation;

    @NonNull
    public final TitleBar signatureTitleBar;

    public SignatureActivityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView signatureConfirm,
            @NonNull SignaturePicEditView signaturePicEditView,
            @NonNull TextView signatureRotation,
            @NonNull TitleBar signatureTitleBar) {
        this.rootView = rootView;
        this.signatureConfirm = signatureConfirm;
        this.signaturePicEditView = signaturePicEditView;
        this.signatureRotation = signatureRotation;
        this.signatureTitleBar = signatureTitleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its layout params apply to the root, but attaching is left to
        // the next step. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.signature_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignatureActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. A break out of this block therefore leaves
        // id holding the first missing view, which the lines after the block turn into the error
        // message.
        missingId: {
            id = R.id.signature_confirm;
            TextView signatureConfirm = rootView.findViewById(id);
            if (signatureConfirm == null) {
                break missingId;
            }

            id = R.id.signature_pic_edit_view;
            SignaturePicEditView signaturePicEditView = rootView.findViewById(id);
            if (signaturePicEditView == null) {
                break missingId;
            }

            id = R.id.signature_rotation;
            TextView signatureRotation = rootView.findViewById(id);
            if (signatureRotation == null) {
                break missingId;
            }

            id = R.id.signature_title_bar;
            TitleBar signatureTitleBar = rootView.findViewById(id);
            if (signatureTitleBar == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or the cast throws ClassCastException.
            return new SignatureActivityBinding((LinearLayout) rootView, signatureConfirm, signaturePicEditView, signatureRotation, signatureTitleBar);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
