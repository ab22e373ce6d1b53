/*
 * Abstract binding for the puzzle cell of the document grid, with no views or variables exposed.
 * Every inflate overload ends in inflateInternal with the document_puzzle_item layout, and the
 * bind overloads attach to an existing view of that layout. Overloads without a component fall
 * back to DataBindingUtil's default component.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

/**
 * The cell of the document grid that opens the puzzle. The adapter sets its click.
 */
public abstract class DocumentPuzzleItemBinding extends ViewDataBinding {

    /**
     * The local field count is the number of observable objects the concrete binding watches,
     * passed straight to ViewDataBinding.
     */
    protected DocumentPuzzleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DocumentPuzzleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both paths share
        // one inflation route.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DocumentPuzzleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates document_puzzle_item into the given parent and casts the created binding to
        // this type; attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.<DocumentPuzzleItemBinding>inflateInternal(inflater, R.layout.document_puzzle_item, root, attachToRoot, component);
    }

    @NonNull
    public static DocumentPuzzleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DocumentPuzzleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a parent itself.
        return ViewDataBinding.<DocumentPuzzleItemBinding>inflateInternal(inflater, R.layout.document_puzzle_item, null, false, component);
    }

    public static DocumentPuzzleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DocumentPuzzleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from document_puzzle_item;
        // the cast assumes the view came from that layout.
        return (DocumentPuzzleItemBinding) bind(component, view, R.layout.document_puzzle_item);
    }
}
