/*
 * Binding type for the archive screen's fragment layout. It exposes the top bar, the card, the
 * image and file name, the share and export rows with their dividers, the edit button and a line
 * view. Each included action item is held as its own ArchiveActionItemBinding, so the item's icon,
 * name and badge are reached through that field. The one bindable variable is the fragment's
 * EventHandler: setting it is left to the concrete class, while getEventHandler reads the
 * protected field. The static inflate and bind methods create or wrap the layout in the same ways
 * as the other bindings.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaTextView;
import com.cf.jgpdf.modules.archive.ArchiveFragment;

/**
 * Views of the archive screen: the file name and picture, and two rows of included action items
 * (share and export). The event handler receives the taps.
 */
public abstract class ArchiveFragmentBinding extends ViewDataBinding {

    /**
     * Included items arrive as child bindings, so an item's views are read through them, for
     * example archiveActionExportPdf.archiveActionName.
     */
    @NonNull
    public final ArchiveActionItemBinding archiveActionExportPdf;

    @NonNull
    public final ArchiveActionItemBinding archiveActionExportWord;

    @NonNull
    public final ArchiveActionItemBinding archiveActionOcr;

    @NonNull
    public final ArchiveActionItemBinding archiveActionPrint;

    @NonNull
    public final ArchiveActionItemBinding archiveActionShareMore;

    @NonNull
    public final ArchiveActionItemBinding archiveActionShareQq;

    @NonNull
    public final ArchiveActionItemBinding archiveActionShareSave;

    @NonNull
    public final ArchiveActionItemBinding archiveActionShareWechat;

    @NonNull
    public final TextView archiveFileName;

    @NonNull
    public final AppCompatImageView archiveImage;

    @NonNull
    public final CardView archiveCard;

    @NonNull
    public final LinearLayout archiveMoreDivider;

    @NonNull
    public final LinearLayout exportActions;

    @NonNull
    public final LinearLayout shareActions;

    @NonNull
    public final LinearLayout archiveShareDivider;

    @NonNull
    public final LinearLayout archiveTopbar;

    @NonNull
    public final AlphaTextView editButton;

    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View dashLine;

    @Bindable
    protected ArchiveFragment.EventHandler mEventHandler;

    /**
     * The child bindings and views are passed by position, so this parameter order must match the
     * order the concrete class supplies them in.
     */
    protected ArchiveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ArchiveActionItemBinding archiveActionExportPdf
            , ArchiveActionItemBinding archiveActionExportWord
            , ArchiveActionItemBinding archiveActionOcr
            , ArchiveActionItemBinding archiveActionPrint
            , ArchiveActionItemBinding archiveActionShareMore
            , ArchiveActionItemBinding archiveActionShareQq
            , ArchiveActionItemBinding archiveActionShareSave
            , ArchiveActionItemBinding archiveActionShareWechat
            , TextView archiveFileName
            , AppCompatImageView archiveImage
            , CardView archiveCard
            , LinearLayout archiveMoreDivider
            , LinearLayout exportActions
            , LinearLayout shareActions
            , LinearLayout archiveShareDivider
            , LinearLayout archiveTopbar
            , AlphaTextView editButton
            , View dashLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.archiveActionExportPdf = archiveActionExportPdf;
        this.archiveActionExportWord = archiveActionExportWord;
        this.archiveActionOcr = archiveActionOcr;
        this.archiveActionPrint = archiveActionPrint;
        this.archiveActionShareMore = archiveActionShareMore;
        this.archiveActionShareQq = archiveActionShareQq;
        this.archiveActionShareSave = archiveActionShareSave;
        this.archiveActionShareWechat = archiveActionShareWechat;
        this.archiveFileName = archiveFileName;
        this.archiveImage = archiveImage;
        this.archiveCard = archiveCard;
        this.archiveMoreDivider = archiveMoreDivider;
        this.exportActions = exportActions;
        this.shareActions = shareActions;
        this.archiveShareDivider = archiveShareDivider;
        this.archiveTopbar = archiveTopbar;
        this.editButton = editButton;
        this.dashLine = dashLine;
    }

    /**
     * Abstract here, so the concrete class decides how the handler is stored and applied; the
     * annotation allows null.
     */
    public abstract void setEventHandler(@Nullable ArchiveFragment.EventHandler eventHandler);

    @Nullable
    public ArchiveFragment.EventHandler getEventHandler() {
        return mEventHandler;
    }

    @NonNull
    public static ArchiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArchiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ArchiveFragmentBinding>inflateInternal(inflater, R.layout.archive_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ArchiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArchiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated detached with no parent, so the caller adds the root view itself.
        return ViewDataBinding.<ArchiveFragmentBinding>inflateInternal(inflater, R.layout.archive_fragment, null, false, component);
    }

    public static ArchiveFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ArchiveFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root inflated from archive_fragment, since the result is cast to
        // this type.
        return (ArchiveFragmentBinding) bind(component, view, R.layout.archive_fragment);
    }
}
