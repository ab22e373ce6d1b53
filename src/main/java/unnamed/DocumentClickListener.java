/*
 * Click handler bound to a DocumentFragment and chosen by kind: 0 goes back, 1 shares the selected
 * documents and 2 opens a rename dialog for the current archive. Sharing first asks the view model
 * to collect the operate list and only then reads the actual operate list, so the collect call
 * must come first. Renaming needs an archive response with a non-blank archiveId and a created
 * binding. The archiveId is handed to RenameArchiveCallback together with the dialog's entered
 * text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.ActionType;
import com.cf.jgpdf.common.ui.widget.bottomsheet.AwesomeBSDialog;
import com.cf.jgpdf.databinding.DocEditDocumentFragmentBinding;
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper;
import com.cf.jgpdf.modules.docedit.DocumentFragment;
import com.cf.jgpdf.modules.docedit.RenameArchiveCallback;
import com.cf.jgpdf.modules.docedit.bean.DocumentBean;
import com.cf.jgpdf.modules.docedit.viewmodel.DocumentViewModel;
import com.cf.jgpdf.modules.file.data.ArchiveResponse;
import com.cf.jgpdf.modules.file.data.ResponseFileInfo;

import docedit.listeners.DialogDismissListener;
import docedit.listeners.DialogDismissOnlyListener;
import app.image.ShareWrapper;
import app.stats.DocumentEvent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DocumentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DocumentClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 only calls the fragment's onBackPressed.
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                DocumentEvent.reportDocument(1, 6);
                ((DocumentFragment) this.target).getDocViewModel().collectOperateList(false, false);
                // The actual operate list is read after collectOperateList has rebuilt it. An
                // empty selection shows the select_pic_tip toast and shares nothing.
                if (((DocumentFragment) this.target).getDocViewModel().getActualOperateList().isEmpty()) {
                    ((DocumentFragment) this.target).showToast(R.string.select_pic_tip);
                    return;
                }
                ShareWrapper shareWrapper = GCoreWrapper.getInstance().getMellaZoStore();
                Context requireContext = ((DocumentFragment) this.target).requireContext();
                Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
                Iterable<DocumentBean> iterable = ((DocumentFragment) this.target).getDocViewModel().getActualOperateList();
                // Maps each DocumentBean to its ResponseFileInfo in selection order. The initial
                // capacity is the list size when the iterable is a collection, otherwise 10.
                ArrayList<ResponseFileInfo> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (DocumentBean fileInfo : iterable) {
                    arrayList.add(fileInfo.getFileInfo());
                }
                // Shares the collected file infos with the fragment's context. The same list is
                // read again here rather than reusing the emptiness check's result.
                shareWrapper.shareFiles(requireContext, arrayList, 2);
                return;
            } else if (i == 2) {
                // A missing archive response, or a null or blank archiveId such as "  ", ends the
                // click without a dialog.
                ArchiveResponse home = ((DocumentFragment) this.target).getArchiveResponse();
                if (home != null) {
                    String str = home.archiveId;
                    if (!(str == null || StringsKt.isBlank(str))) {
                        DocumentFragment fileFragment = (DocumentFragment) this.target;
                        // The response and archiveId are read again through the same getter; a
                        // null on this second read throws a NullPointerException instead of
                        // returning quietly.
                        ArchiveResponse response = fileFragment.getArchiveResponse();
                        if (response != null) {
                            String archiveId = response.archiveId;
                            if (archiveId != null) {
                                Context requireContext2 = fileFragment.requireContext();
                                Intrinsics.checkExpressionValueIsNotNull(requireContext2, "requireContext()");
                                AwesomeBSDialog.InputBuilder inputBuilder = new AwesomeBSDialog.InputBuilder(requireContext2);
                                inputBuilder.setTitle(fileFragment.getString(R.string.tabfile_rename));
                                DocEditDocumentFragmentBinding docEditDocumentFragmentBinding = fileFragment.getBinding();
                                if (docEditDocumentFragmentBinding != null) {
                                    TextView textView = docEditDocumentFragmentBinding.archiveFileName;
                                    Intrinsics.checkExpressionValueIsNotNull(textView, "binding.archiveFileName");
                                    // Prefills the input with the archive name currently shown in
                                    // archiveFileName.
                                    inputBuilder.setText(textView.getText().toString());
                                    inputBuilder.hint = fileFragment.getString(R.string.rename_holder);
                                    // RenameArchiveCallback gets the fragment and the archiveId
                                    // captured above.
                                    inputBuilder.textCallback = new RenameArchiveCallback(fileFragment, archiveId);
                                    // Cancel is added as NEGATIVE and confirm as POSITIVE, each
                                    // with its own listener.
                                    inputBuilder.addAction(fileFragment.getString(R.string.common_cancel), ActionType.NEGATIVE, new DialogDismissListener());
                                    inputBuilder.addAction(fileFragment.getString(R.string.common_confirm), ActionType.POSITIVE, new DialogDismissOnlyListener());
                                    inputBuilder.build().show();
                                    return;
                                }
                                // Reached when getBinding() returns null. It throws an
                                // UninitializedPropertyAccessException naming "binding".
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    return;
                }
                return;
            } else {
                // Any kind other than 0, 1 or 2 throws a NullPointerException.
                throw null;
            }
        } else {
            ((DocumentFragment) this.target).onBackPressed();
        }
    }
}
