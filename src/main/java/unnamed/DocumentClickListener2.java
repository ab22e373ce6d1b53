/*
 * Dispatches clicks on a DocumentFragment's actions by kind. Kind 0 selects every NORMAL document,
 * kinds 1 and 2 hand the selected files to a share action, kind 3 opens the OCR result and kind 4
 * launches the puzzle. Kinds 1, 2 and 4 first log a DocumentEvent, then show a toast instead of
 * acting when the view model reports a selectable but empty selection. All state lives in the
 * fragment's DocumentViewModel. Its LiveData lists are read and changed in place, then set again
 * so that observers are notified.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.docedit.DocumentFragment;
import com.cf.jgpdf.modules.docedit.bean.DocumentBean;
import com.cf.jgpdf.modules.docedit.bean.DocumentBeanType;
import com.cf.jgpdf.modules.docedit.viewmodel.DocumentViewModel;
import com.cf.jgpdf.modules.pdf.PdfEditActivity;
import com.cf.jgpdf.share.action.ArchiveSave2Album;

import app.share.action.ShareAction;
import app.share.action.ShareActionImpl;
import app.stats.DocumentEvent;

import java.util.ArrayList;
import java.util.Collection;

public final class DocumentClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object host;

    @Override
    public final void onClick(View view) {
        int i = kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            // Only kinds 0 to 4 are handled; any other value throws a
                            // NullPointerException.
                            throw null;
                        } else {
                            DocumentEvent.reportDocument(1, 7);
                            // The puzzle uses the same empty-selection guard as kinds 1 and 2.
                            if (((DocumentFragment) host).getDocViewModel().isSelectableAndEmpty()) {
                                ((DocumentFragment) host).showToast(R.string.select_pic_tip);
                            } else {
                                ((DocumentFragment) host).launchPuzzle();
                            }
                        }
                    } else {
                        ((DocumentFragment) host).openOcrResult();
                    }
                } else {
                    DocumentEvent.reportDocument(1, 4);
                    if (((DocumentFragment) host).getDocViewModel().isSelectableAndEmpty()) {
                        ((DocumentFragment) host).showToast(R.string.select_pic_tip);
                    } else {
                        // archiveMode is static, so setting it here affects every reader of
                        // PdfEditActivity.archiveMode, not just this fragment.
                        PdfEditActivity.archiveMode = 3;
                        // Kind 2 differs from kind 1 in its event code, 4 rather than 5, and in
                        // the action. Here it is ArchiveSave2Album built with 2 rather than
                        // ShareActionImpl. Both receive the same operate file infos.
                        ArchiveSave2Album album = new ArchiveSave2Album(2);
                        Context context = ((DocumentFragment) host).requireContext();
                        // requireContext throws if the fragment is not attached, so the check
                        // below only asserts a non-null result.
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                        album.share(context, ((DocumentFragment) host).getDocViewModel().getOperateFileInfos());
                    }
                }
            } else {
                DocumentEvent.reportDocument(1, 5);
                if (((DocumentFragment) host).getDocViewModel().isSelectableAndEmpty()) {
                    ((DocumentFragment) host).showToast(R.string.select_pic_tip);
                } else {
                    PdfEditActivity.archiveMode = 3;
                    // The ShareAction interface type lets ShareActionImpl be called through the
                    // same share(context, files) call as the album save in kind 2.
                    ShareAction action = new ShareActionImpl();
                    Context context = ((DocumentFragment) host).requireContext();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                    action.share(context, ((DocumentFragment) host).getDocViewModel().getOperateFileInfos());
                }
            }
        } else {
            // select every normal document
            DocumentViewModel viewModel = ((DocumentFragment) host).getDocViewModel();
            // Clearing first means select-all rebuilds the selection from scratch, with no
            // duplicates left from an earlier selection. A null selection list is skipped both
            // here and when adding.
            ArrayList<DocumentBean> selectDocList = (ArrayList<DocumentBean>) viewModel.getSelectDocList().getValue();
            if (selectDocList != null) {
                selectDocList.clear();
            }
            // A null document list throws a NullPointerException before anything is checked.
            Object documentList = viewModel.getDocumentList().getValue();
            if (documentList == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(documentList, "documentList.value!!");
            // The size is read once before the loop, while each pass reads the list from LiveData
            // again and indexes into it.
            int size = ((Collection) documentList).size();
            int index = 0;
            while (index < size) {
                Object currentList = viewModel.getDocumentList().getValue();
                if (currentList == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                Object item = ((ArrayList) currentList).get(index);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(item, "documentList.value!![i]");
                DocumentBean bean = (DocumentBean) item;
                // Only NORMAL beans are checked and added. For example, with beans [NORMAL, other,
                // NORMAL] the selection ends up holding the first and third beans, both marked
                // checked.
                if (bean.getType() == DocumentBeanType.NORMAL) {
                    bean.setCheck(true);
                    ArrayList<DocumentBean> selected = (ArrayList<DocumentBean>) viewModel.getSelectDocList().getValue();
                    if (selected != null) {
                        selected.add(bean);
                    }
                }
                index++;
            }
            Object selectedValue = viewModel.getSelectDocList().getValue();
            if (selectedValue == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(selectedValue, "selectDocList.value!!");
            ArrayList list = (ArrayList) selectedValue;
            // The loop changed the lists in place without calling setValue. Setting the same list
            // back is what notifies the selection's observers before updateSelectedText runs.
            viewModel.getSelectDocList().setValue(list);
            viewModel.updateSelectedText();
            Object documentList3 = viewModel.getDocumentList().getValue();
            if (documentList3 == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(documentList3, "documentList.value!!");
            ArrayList list2 = (ArrayList) documentList3;
            // The document list is set back as well, so its observers receive the beans whose
            // check flags changed. refreshOperateList runs last, after both lists are published.
            viewModel.getDocumentList().setValue(list2);
            viewModel.refreshOperateList();
        }
    }

    public DocumentClickListener2(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
