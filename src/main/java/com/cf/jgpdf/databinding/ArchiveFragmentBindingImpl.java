/*
 * Binds the archive result screen's layout: it maps the inflated view tree into fields, wires
 * twelve click listeners to a fragment event handler, and passes lifecycle, invalidation and
 * binding runs on to eight included action-item bindings. A host sets the handler through
 * setEventHandler or setVariable, which sets a dirty bit and requests a rebind. Later,
 * executeBindings copies and clears the bits under a lock, then attaches or clears the listeners.
 * Each listener is a static class that keeps the handler in its value field. On click it reads the
 * fragment's view model to open a screen, show a dialog, run a share action or finish the
 * activity.
 */
package com.cf.jgpdf.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.ActionType;
import com.cf.jgpdf.common.ui.widget.bottomsheet.AwesomeBSDialog;
import com.cf.jgpdf.modules.archive.ArchiveFragment;
import com.cf.jgpdf.modules.archive.ArchiveExport2OcrLambda;
import com.cf.jgpdf.modules.archive.ArchiveExport2WordLambda;
import com.cf.jgpdf.modules.archive.ArchiveRenameLambda;
import com.cf.jgpdf.modules.docedit.DocumentActivity;
import com.cf.jgpdf.modules.file.data.ArchiveResponse;
import com.cf.jgpdf.modules.file.data.ResponseFileInfo;
import com.cf.jgpdf.modules.ocr.OcrResultActivity;
import com.cf.jgpdf.modules.pdf.PdfEditActivity;
import com.cf.jgpdf.modules.vippermission.VipBase;

import app.base.common.data.state.LoadingState;
import app.base.common.stats.EventReporter;
import app.base.common.stats.ShareStats;
import app.base.common.ui.dialog.CancelAction;
import app.base.common.ui.dialog.ConfirmAction;
import app.vip.dialog.OcrVipPermission;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Extends the base binding, whose fields are filled by the private constructor from the mapped
 * view array. Those fields are the eight action items, the file name text, the card, the edit
 * button and the action containers.
 */
public class ArchiveFragmentBindingImpl extends ArchiveFragmentBinding  {

    /**
     * Include table read by mapBindings. It is built once in the static block below and shared by
     * every instance.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to fixed slots in the bindings array, so mapBindings
     * can place those views by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 20 to match the slot count passed to mapBindings, so indices 0 to 19 are valid.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Container slot 5 includes four action items placed at slots 7 to 10, and slot 6 below
        // includes slots 11 to 14. In each call the three arrays must stay aligned entry by entry:
        // tag name, slot and layout resource.
        sIncludes.setIncludes(5, 
            new String[] {"archive_action_item", "archive_action_item", "archive_action_item", "archive_action_item"},
            new int[] {7, 8, 9, 10},
            new int[] {R.layout.archive_action_item, R.layout.archive_action_item, R.layout.archive_action_item, R.layout.archive_action_item});
        sIncludes.setIncludes(6, 
            new String[] {"archive_action_item", "archive_action_item", "archive_action_item", "archive_action_item"},
            new int[] {11, 12, 13, 14},
            new int[] {R.layout.archive_action_item, R.layout.archive_action_item, R.layout.archive_action_item, R.layout.archive_action_item});
        // The id-only views take slots 15 to 19, right after the last include slot 14, so each
        // index from 0 to 19 is used exactly once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.archive_topbar, 15);
        sViewsWithIds.put(R.id.dash_line, 16);
        sViewsWithIds.put(R.id.archive_image, 17);
        sViewsWithIds.put(R.id.archive_share_divider, 18);
        sViewsWithIds.put(R.id.archive_more_divider, 19);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 1 of the mapped array. The close listener is attached to this image.
     */
    @NonNull
    public final android.widget.ImageView imageView;
    // listeners
    public ShareQqListener shareQqListener;
    /**
     * These fields cache one listener per action. executeBindings creates each one on the first
     * non-null handler and afterwards only repoints its value, so changing the handler does not
     * allocate new listeners.
     */
    public ShareWeChatListener shareWeChatListener;
    public RenameListener renameListener;
    public ShareMoreListener shareMoreListener;
    public ExportPdfListener exportPdfListener;
    public ExportOcrListener exportOcrListener;
    public OpenDocumentListener openDocumentListener;
    public SaveAlbumListener saveAlbumListener;
    public ExportWordListener exportWordListener;
    public CloseListener closeListener;
    public PrintListener printListener;
    /**
     * This is the listener attached to editButton; its name does not follow the type name like the
     * others.
     */
    public OpenEditListener editListener;

    /**
     * Has mapBindings walk the root view into a 20-slot array using the include and id tables,
     * then passes that array to the private constructor.
     */
    public ArchiveFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 6 are tagged views: 0 is the root, 1 the image, 2 the file name, 3 the card, 4
     * the edit button, and 5 and 6 the action containers. Slots 7 to 14 hold the included bindings
     * and slots 15 to 19 the id-only views.
     */
    private ArchiveFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable fields. It matches the eight included bindings,
        // which onFieldChange handles as ids 0 to 7.
        super(bindingComponent, root, 8
            , (com.cf.jgpdf.databinding.ArchiveActionItemBinding) bindings[11]
            , (com.cf.jgpdf.databinding.ArchiveActionItemBinding) bindings[14]
            , (com.cf.jgpdf.databinding.ArchiveActionItemBinding) bindings[13]
            , (com.cf.jgpdf.databinding.ArchiveActionItemBinding) bindings[12]
            , (com.cf.jgpdf.databinding.ArchiveActionItemBinding) bindings[10]
            , (com.cf.jgpdf.databinding.ArchiveActionItemBinding) bindings[8]
            , (com.cf.jgpdf.databinding.ArchiveActionItemBinding) bindings[9]
            , (com.cf.jgpdf.databinding.ArchiveActionItemBinding) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[4]
            , (android.view.View) bindings[16]
            );
        // Tags are only needed while mapBindings finds the views; clearing them here leaves each
        // view's tag free afterwards.
        this.archiveFileName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.archiveCard.setTag(null);
        this.exportActions.setTag(null);
        this.shareActions.setTag(null);
        this.editButton.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty. The first executeBindings then attaches the listeners, or sets
        // them to null if no handler is set yet.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the single 'all' bit 0x200, which alone makes executeBindings
     * recompute every listener. Each included binding is also invalidated so its own content
     * refreshes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        archiveActionShareWechat.invalidateAll();
        archiveActionShareQq.invalidateAll();
        archiveActionShareSave.invalidateAll();
        archiveActionShareMore.invalidateAll();
        archiveActionExportPdf.invalidateAll();
        archiveActionPrint.invalidateAll();
        archiveActionOcr.invalidateAll();
        archiveActionExportWord.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or any of the eight included bindings has
     * pending work. They are checked in turn and the first hit returns at once.
     */
    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (archiveActionShareWechat.hasPendingBindings()) {
            return true;
        }
        if (archiveActionShareQq.hasPendingBindings()) {
            return true;
        }
        if (archiveActionShareSave.hasPendingBindings()) {
            return true;
        }
        if (archiveActionShareMore.hasPendingBindings()) {
            return true;
        }
        if (archiveActionExportPdf.hasPendingBindings()) {
            return true;
        }
        if (archiveActionPrint.hasPendingBindings()) {
            return true;
        }
        if (archiveActionOcr.hasPendingBindings()) {
            return true;
        }
        if (archiveActionExportWord.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 6, the event handler. Any other id returns false and changes
     * nothing. A value of the wrong type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setEventHandler((com.cf.jgpdf.modules.archive.ArchiveFragment.EventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, sets bit 0x100, notifies observers of property 6 and requests a rebind.
     * The views' listeners change only when executeBindings runs; passing null clears all twelve
     * on that run.
     */
    @Override
    public void setEventHandler(@Nullable com.cf.jgpdf.modules.archive.ArchiveFragment.EventHandler State) {
        this.mEventHandler = State;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Gives the same owner to all eight included bindings so they observe on the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        archiveActionShareWechat.setLifecycleOwner(lifecycleOwner);
        archiveActionShareQq.setLifecycleOwner(lifecycleOwner);
        archiveActionShareSave.setLifecycleOwner(lifecycleOwner);
        archiveActionShareMore.setLifecycleOwner(lifecycleOwner);
        archiveActionExportPdf.setLifecycleOwner(lifecycleOwner);
        archiveActionPrint.setLifecycleOwner(lifecycleOwner);
        archiveActionOcr.setLifecycleOwner(lifecycleOwner);
        archiveActionExportWord.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed included binding, local field 0 to 7, reports a change. Each id maps
     * to its own bit, 1 shifted by the id, so id 3 sets 0x8. Unknown ids return false, which means
     * no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                {
                    com.cf.jgpdf.databinding.ArchiveActionItemBinding binding = (com.cf.jgpdf.databinding.ArchiveActionItemBinding) object;
                    return markDirtyBit0(fieldId);
                }
            case 1 :
                {
                    com.cf.jgpdf.databinding.ArchiveActionItemBinding binding = (com.cf.jgpdf.databinding.ArchiveActionItemBinding) object;
                    return markDirtyBit1(fieldId);
                }
            case 2 :
                {
                    com.cf.jgpdf.databinding.ArchiveActionItemBinding binding = (com.cf.jgpdf.databinding.ArchiveActionItemBinding) object;
                    return markDirtyBit2(fieldId);
                }
            case 3 :
                {
                    com.cf.jgpdf.databinding.ArchiveActionItemBinding binding = (com.cf.jgpdf.databinding.ArchiveActionItemBinding) object;
                    return markDirtyBit3(fieldId);
                }
            case 4 :
                {
                    com.cf.jgpdf.databinding.ArchiveActionItemBinding binding = (com.cf.jgpdf.databinding.ArchiveActionItemBinding) object;
                    return markDirtyBit4(fieldId);
                }
            case 5 :
                {
                    com.cf.jgpdf.databinding.ArchiveActionItemBinding binding = (com.cf.jgpdf.databinding.ArchiveActionItemBinding) object;
                    return markDirtyBit5(fieldId);
                }
            case 6 :
                {
                    com.cf.jgpdf.databinding.ArchiveActionItemBinding binding = (com.cf.jgpdf.databinding.ArchiveActionItemBinding) object;
                    return markDirtyBit6(fieldId);
                }
            case 7 :
                {
                    com.cf.jgpdf.databinding.ArchiveActionItemBinding binding = (com.cf.jgpdf.databinding.ArchiveActionItemBinding) object;
                    return markDirtyBit7(fieldId);
                }
        }
        return false;
    }
    // field id 0 means "all properties changed"
    public final boolean markDirtyBit0(int fieldId) {
        // Only a whole-object change (field id 0) sets the bit; any specific property id returns
        // false. Bits 0 to 7 are not tested in executeBindings, so their only effect is a rebind
        // pass that runs the included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for included binding 1 with bit 0x2. The pattern continues up to markDirtyBit7
     * with bit 0x80.
     */
    public final boolean markDirtyBit1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean markDirtyBit2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean markDirtyBit3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean markDirtyBit4(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean markDirtyBit5(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean markDirtyBit6(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean markDirtyBit7(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and clears them under the lock. A change that arrives during binding
     * then sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the handler once, so every listener built in this pass gets the same instance.
        com.cf.jgpdf.modules.archive.ArchiveFragment.EventHandler state = this.mEventHandler;
        // These locals start null. With a null handler they stay null, and the calls below remove
        // every click listener.
        SaveAlbumListener saveAlbum = null;
        ExportWordListener exportWord = null;
        CloseListener close = null;
        PrintListener print = null;
        OpenEditListener edit = null;
        ShareQqListener shareQq = null;
        ShareWeChatListener shareWeChat = null;
        RenameListener rename = null;
        ShareMoreListener shareMore = null;
        ExportPdfListener exportPdf = null;
        ExportOcrListener exportOcr = null;
        OpenDocumentListener openDocument = null;

        // 0x300 covers bit 8 (handler set) and bit 9 (invalidateAll). After setEventHandler the
        // flags are 0x100, and 0x100 & 0x300 is nonzero, so the listeners are rebuilt. A lone
        // included-item change such as 0x4 gives 0 and skips this block.
        if ((dirtyFlags & 0x300L) != 0) {
            if ((state) != (null)) {
                // Each listener is created the first time it is needed and reused after that; only
                // its value is pointed at the current handler.
                if (saveAlbumListener == null) {
                    saveAlbumListener = new SaveAlbumListener();
                }
                saveAlbumListener.value = state;
                saveAlbum = saveAlbumListener;
                if (exportWordListener == null) {
                    exportWordListener = new ExportWordListener();
                }
                exportWordListener.value = state;
                exportWord = exportWordListener;
                if (closeListener == null) {
                    closeListener = new CloseListener();
                }
                closeListener.value = state;
                close = closeListener;
                if (printListener == null) {
                    printListener = new PrintListener();
                }
                printListener.value = state;
                print = printListener;
                if (editListener == null) {
                    editListener = new OpenEditListener();
                }
                editListener.value = state;
                edit = editListener;
                if (shareQqListener == null) {
                    shareQqListener = new ShareQqListener();
                }
                shareQqListener.value = state;
                shareQq = shareQqListener;
                if (shareWeChatListener == null) {
                    shareWeChatListener = new ShareWeChatListener();
                }
                shareWeChatListener.value = state;
                shareWeChat = shareWeChatListener;
                if (renameListener == null) {
                    renameListener = new RenameListener();
                }
                renameListener.value = state;
                rename = renameListener;
                if (shareMoreListener == null) {
                    shareMoreListener = new ShareMoreListener();
                }
                shareMoreListener.value = state;
                shareMore = shareMoreListener;
                if (exportPdfListener == null) {
                    exportPdfListener = new ExportPdfListener();
                }
                exportPdfListener.value = state;
                exportPdf = exportPdfListener;
                if (exportOcrListener == null) {
                    exportOcrListener = new ExportOcrListener();
                }
                exportOcrListener.value = state;
                exportOcr = exportOcrListener;
                if (openDocumentListener == null) {
                    openDocumentListener = new OpenDocumentListener();
                }
                openDocumentListener.value = state;
                openDocument = openDocumentListener;
            }
        }
        // Uses the same test as above, so the views get new listeners exactly when they were
        // recomputed. With a null handler this step attaches null.
        if ((dirtyFlags & 0x300L) != 0) {
            // Included actions receive clicks through their root views. The file name, card, edit
            // button and image take listeners directly.
            this.archiveActionExportPdf.getRoot().setOnClickListener(exportPdf);
            this.archiveActionExportWord.getRoot().setOnClickListener(exportWord);
            this.archiveActionOcr.getRoot().setOnClickListener(exportOcr);
            this.archiveActionPrint.getRoot().setOnClickListener(print);
            this.archiveActionShareMore.getRoot().setOnClickListener(shareMore);
            this.archiveActionShareQq.getRoot().setOnClickListener(shareQq);
            this.archiveActionShareSave.getRoot().setOnClickListener(saveAlbum);
            this.archiveActionShareWechat.getRoot().setOnClickListener(shareWeChat);
            this.archiveFileName.setOnClickListener(rename);
            this.archiveCard.setOnClickListener(openDocument);
            this.editButton.setOnClickListener(edit);
            this.imageView.setOnClickListener(close);
        }
        // Runs the pending bindings of all eight included items on every pass, whatever bits were
        // set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(archiveActionShareWechat);
        androidx.databinding.ViewDataBinding.executeBindingsOn(archiveActionShareQq);
        androidx.databinding.ViewDataBinding.executeBindingsOn(archiveActionShareSave);
        androidx.databinding.ViewDataBinding.executeBindingsOn(archiveActionShareMore);
        androidx.databinding.ViewDataBinding.executeBindingsOn(archiveActionExportPdf);
        androidx.databinding.ViewDataBinding.executeBindingsOn(archiveActionPrint);
        androidx.databinding.ViewDataBinding.executeBindingsOn(archiveActionOcr);
        androidx.databinding.ViewDataBinding.executeBindingsOn(archiveActionExportWord);
    }
    // Listener Stub Implementations
    public static class OpenDocumentListener implements android.view.View.OnClickListener{
        /**
         * Assigned only while a non-null handler is bound. A later null handler leaves the old
         * value here but detaches the listener from its view.
         */
        public ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            ArchiveFragment.EventHandler handler = this.value;
            // With no handler the click ends in a NullPointerException. All twelve listeners begin
            // with this same check.
            if (handler == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(arg0, "view");
            // Nothing happens while the view model has no archive loaded.
            ArchiveResponse archive = handler.getFragment().getViewModel().getArchiveData().getValue();
            if (archive != null) {
                DocumentActivity.Launcher companion = DocumentActivity.Launcher;
                FragmentActivity activity = handler.getFragment().requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                Intrinsics.checkExpressionValueIsNotNull(archive, "it");
                // Opens the document screen with mode 2 (the edit button passes 1) and the view
                // model's picture mode. The host activity is then finished, so this screen does
                // not stay underneath.
                companion.start(activity, archive, 2, handler.getFragment().getViewModel().getPictureMode());
                handler.getFragment().requireActivity().finish();
                // The event is reported only when an archive was present and the screen was
                // opened.
                EventReporter.Companion.report((byte) 4, (byte) 4, (byte) 0, null, (byte) 0, 0);
            }
        }
    }
    public static class ExportOcrListener implements android.view.View.OnClickListener{
        public ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            ArchiveFragment.EventHandler handler = this.value;
            if (handler == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(arg0, "view");
            ArchiveResponse archive = handler.getFragment().getViewModel().getArchiveData().getValue();
            if (archive != null) {
                // If recognition results already exist, they are shown directly. With none, a
                // permission dialog is shown first, and its callback receives the archive and the
                // fragment.
                boolean empty = handler.getFragment().getViewModel().getRecognizeResults().isEmpty();
                boolean multiplePages = true;
                if (!empty) {
                    OcrResultActivity.Companion companion = OcrResultActivity.Companion;
                    FragmentActivity activity = handler.getFragment().requireActivity();
                    Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                    companion.start(activity, handler.getFragment().getViewModel().getRecognizeResults());
                } else {
                    // The flag is true only when the archive has more than one file: 1 file gives
                    // false, 3 give true, and an empty list also gives false.
                    OcrVipPermission permission = new OcrVipPermission(archive.getFiles().size() <= 1 ? false : multiplePages);
                    FragmentActivity activity = handler.getFragment().requireActivity();
                    Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                    permission.showDialog(activity, true,
                            new ArchiveExport2OcrLambda(archive, handler.getFragment()));
                }
                // Reported in both branches, as long as an archive exists.
                EventReporter.Companion.report((byte) 4, (byte) 10, (byte) 0, null, (byte) 0, 0);
            }
        }
    }
    public static class ExportPdfListener implements android.view.View.OnClickListener{
        public ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            ArchiveFragment.EventHandler handler = this.value;
            if (handler == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(arg0, "view");
            // The share handler map is keyed by action name. A missing entry makes the click do
            // nothing, not even an event report.
            LoadingState<List<ResponseFileInfo>> action = handler.getShareHandlers().get("Export_to_PDF");
            if (action != null) {
                // This static mode is set before shareSelected so the PDF screen reads it. It
                // stays set for later readers.
                PdfEditActivity.archiveMode = 1;
                Context context = arg0.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
                // shareSelected receives the clicked view's context, not the fragment's.
                handler.shareSelected(context, action);
                EventReporter.Companion.report((byte) 4, (byte) 9, (byte) 0, null, (byte) 0, 0);
            }
        }
    }
    public static class ShareMoreListener implements android.view.View.OnClickListener{
        public ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            ArchiveFragment.EventHandler handler = this.value;
            if (handler == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(arg0, "view");
            LoadingState<List<ResponseFileInfo>> action = handler.getShareHandlers().get("Share_to_More");
            if (action != null) {
                Context context = arg0.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
                handler.shareSelected(context, action);
                EventReporter.Companion.report((byte) 4, (byte) 8, (byte) 0, null, (byte) 0, 0);
            }
            // This stats call is outside the null check, so it runs even when no share action
            // exists. Its third byte differs per share button: 4 here, and 1 and 2 in the two
            // similar listeners.
            ShareStats.report((byte) 1, (byte) 1, (byte) 4, (byte) 0);
        }
    }
    public static class RenameListener implements android.view.View.OnClickListener{
        public ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            ArchiveFragment.EventHandler handler = this.value;
            if (handler == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(arg0, "view");
            Context context = handler.getFragment().requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            // Builds a bottom-sheet input dialog whose title and hint come from the escaped string
            // constants.
            AwesomeBSDialog.InputBuilder builder = new AwesomeBSDialog.InputBuilder(context);
            builder.setTitle("\u91cd\u547d\u540d");
            builder.hint = "\u8bf7\u8f93\u5165\u65b0\u7684\u6587\u6863\u540d\u79f0";
            ArchiveResponse archive = handler.getFragment().getViewModel().getArchiveData().getValue();
            String name;
            // Falls back to an empty prefill when no archive is loaded or the archive has no name.
            // Otherwise the assignment inside the condition keeps the name.
            if (archive == null || (name = archive.getName()) == null) {
                name = "";
            }
            builder.setText(name);
            // The entered text goes to ArchiveRenameLambda together with the fragment. The
            // dialog's only buttons are the negative and positive actions added next.
            builder.textCallback = new ArchiveRenameLambda(handler.getFragment());
            builder.addAction("\u53d6\u6d88", ActionType.NEGATIVE, new CancelAction());
            builder.addAction("\u786e\u5b9a", ActionType.POSITIVE, new ConfirmAction());
            builder.build().show();
        }
    }
    public static class ShareWeChatListener implements android.view.View.OnClickListener{
        public ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            ArchiveFragment.EventHandler handler = this.value;
            if (handler == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(arg0, "view");
            // Same flow as the more-share button, with a different map key, event code and stats
            // code.
            LoadingState<List<ResponseFileInfo>> action = handler.getShareHandlers().get("Share_to_WeChat");
            if (action != null) {
                Context context = arg0.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
                handler.shareSelected(context, action);
                EventReporter.Companion.report((byte) 4, (byte) 6, (byte) 0, null, (byte) 0, 0);
            }
            ShareStats.report((byte) 1, (byte) 1, (byte) 1, (byte) 0);
        }
    }
    public static class ShareQqListener implements android.view.View.OnClickListener{
        public ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            ArchiveFragment.EventHandler handler = this.value;
            if (handler == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(arg0, "view");
            // Same lookup, share and report flow as the other share buttons. Its stats code is 2.
            LoadingState<List<ResponseFileInfo>> action = handler.getShareHandlers().get("Share_to_QQ");
            if (action != null) {
                Context context = arg0.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
                handler.shareSelected(context, action);
                EventReporter.Companion.report((byte) 4, (byte) 11, (byte) 0, null, (byte) 0, 0);
            }
            ShareStats.report((byte) 1, (byte) 1, (byte) 2, (byte) 0);
        }
    }
    public static class OpenEditListener implements android.view.View.OnClickListener{
        public ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            ArchiveFragment.EventHandler handler = this.value;
            if (handler == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(arg0, "view");
            // Checks for an archive, reports the event before launching, then reads the value
            // again for the launch. If the value became null in between, throwNpe raises a
            // NullPointerException.
            if (handler.getFragment().getViewModel().getArchiveData().getValue() != null) {
                EventReporter.Companion.report((byte) 4, (byte) 5, (byte) 0, null, (byte) 0, 0);
                DocumentActivity.Launcher companion = DocumentActivity.Launcher;
                FragmentActivity activity = handler.getFragment().requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                Object archive = handler.getFragment().getViewModel().getArchiveData().getValue();
                if (archive == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(archive, "viewModel.archiveTarget.value!!");
                // Passes mode 1 here, against 2 for the card click. The host activity is finished
                // afterwards, as it is there.
                companion.start(activity, (ArchiveResponse) archive, 1, handler.getFragment().getViewModel().getPictureMode());
                handler.getFragment().requireActivity().finish();
            }
        }
    }
    public static class PrintListener implements android.view.View.OnClickListener{
        public ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            ArchiveFragment.EventHandler handler = this.value;
            if (handler == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(arg0, "view");
            // Same lookup-and-share flow as the share buttons, but it makes no event or stats
            // report.
            LoadingState<List<ResponseFileInfo>> action = handler.getShareHandlers().get("Print");
            if (action != null) {
                Context context = arg0.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
                handler.shareSelected(context, action);
            }
        }
    }
    public static class CloseListener implements android.view.View.OnClickListener{
        public ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            ArchiveFragment.EventHandler handler = this.value;
            if (handler == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(arg0, "view");
            // Reports the event and then finishes the host activity. This listener does not need
            // an archive.
            EventReporter.Companion.report((byte) 4, (byte) 2, (byte) 0, null, (byte) 0, 0);
            handler.getFragment().requireActivity().finish();
        }
    }
    public static class ExportWordListener implements android.view.View.OnClickListener{
        public ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            ArchiveFragment.EventHandler handler = this.value;
            if (handler == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(arg0, "view");
            ArchiveResponse archive = handler.getFragment().getViewModel().getArchiveData().getValue();
            if (archive != null) {
                // Unlike the OCR button, this reports the event before branching, and only when an
                // archive exists.
                EventReporter.Companion.report((byte) 4, (byte) 12, (byte) 0, null, (byte) 0, 0);
                boolean empty = handler.getFragment().getViewModel().getRecognizeResults().isEmpty();
                boolean multiplePages = true;
                if (!empty) {
                    // When recognition results are already present, the handler exports directly
                    // and no permission dialog appears.
                    handler.exportToWord();
                } else {
                    // Counts only the files that filterRecognizable keeps, whereas the OCR button
                    // counts all files. Two or more kept files give true; one or none give false.
                    OcrVipPermission permission = new OcrVipPermission(handler.getFragment().filterRecognizable(archive.getFiles()).size() <= 1 ? false : multiplePages);
                    FragmentActivity activity = handler.getFragment().requireActivity();
                    Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                    // The callback also receives the handler, which the OCR callback does not.
                    permission.showDialog(activity, true,
                            new ArchiveExport2WordLambda(archive, handler.getFragment(), handler));
                }
            }
        }
    }
    public static class SaveAlbumListener implements android.view.View.OnClickListener{
        public ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            ArchiveFragment.EventHandler handler = this.value;
            if (handler == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(arg0, "view");
            // Same lookup, share and report pattern as the other share buttons, under the album
            // key.
            LoadingState<List<ResponseFileInfo>> action = handler.getShareHandlers().get("Save_to_Album");
            if (action != null) {
                Context context = arg0.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
                handler.shareSelected(context, action);
                EventReporter.Companion.report((byte) 4, (byte) 7, (byte) 0, null, (byte) 0, 0);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0-7 (0x1L-0x80L): included action items
        flag 8 (0x100L): state
        flag 9 (0x200L): all
    flag mapping end*/
}
