/*
 * Dispatches ResultPageActivity's buttons by kind, reading the conversion result from its
 * ResultViewModel. Kind 0 finishes the page, kind 3 starts RecordActivity, kind 4 shows the VIP
 * dialog, kind 1 shares the result and kind 2 opens it. For kinds 1 and 2, a PDF_2_PIC conversion
 * takes its result from the archive response; any other type uses the view model's text as a file
 * path, and a missing source shows a toast. Kind 1 always reports a TalroTorEvent, while kind 2
 * reports one only after opening a print preview.
 */
package unnamed;

import android.view.View;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ConvertType;
import com.cf.jgpdf.common.ui.basebinding.BaseBindingActivity;
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper;
import com.cf.jgpdf.modules.talrotor.record.RecordActivity;
import com.cf.jgpdf.modules.talrotor.resultpage.ResultPageActivity;
import com.cf.jgpdf.modules.talrotor.resultpage.ResultViewModel;
import com.cf.jgpdf.modules.docedit.DocumentActivity;
import com.cf.jgpdf.modules.file.data.ArchiveResponse;
import com.cf.jgpdf.modules.tabprint.PrintPreviewActivity;

import app.util.ToastUtil;
import app.talrotor.datamgr.ConvertDataMgr;
import app.image.ShareWrapper;
import app.stats.TalroTorEvent;

import java.io.File;

public final class ResultPageClickListener implements View.OnClickListener {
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
                            // Kinds outside 0 to 4 throw a NullPointerException.
                            throw null;
                        } else {
                            ResultPageActivity.Companion.showVipDlg((ResultPageActivity) host);
                        }
                    } else {
                        RecordActivity.Companion.start(((ResultPageActivity) host), 0);
                    }
                } else if (((ResultPageActivity) host).getViewModel().getConvertType() == ConvertType.PDF_2_PIC) {
                    ResultPageActivity activity = (ResultPageActivity) host;
                    // Without an archive response, only an error toast appears and the page stays
                    // open.
                    if (((ResultViewModel) activity.getViewModel()).getArchiveResponse() != null) {
                        DocumentActivity.Launcher launcher = DocumentActivity.Launcher;
                        ArchiveResponse archiveResponse = ((ResultViewModel) activity.getViewModel()).getArchiveResponse();
                        // getArchiveResponse is read a second time here, so the value is
                        // null-checked again before use.
                        if (archiveResponse == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }
                        launcher.start(activity, archiveResponse, 3, null);
                        // The result page finishes after handing off to DocumentActivity, which
                        // drops it from the back stack.
                        activity.finish();
                    } else {
                        ToastUtil.show(R.string.pdf_derive_error);
                    }
                } else if (!new File(((ResultPageActivity) host).getViewModel().getText()).exists()) {
                    // A missing file also skips the TalroTorEvent report, which only runs after a
                    // successful preview start.
                    ToastUtil.show(R.string.pdf_derive_error);
                } else {
                    BaseBindingActivity activity = (ResultPageActivity) host;
                    PrintPreviewActivity.Companion.start(activity, ((ResultViewModel) activity.getViewModel()).getText(), null);

                    TalroTorEvent.Companion msg = TalroTorEvent.Companion;
                    // Only the first file item's length is reported.
                    long fileLength = ((ResultViewModel) activity.getViewModel()).getFileItems().get(0).getFileLength();
                    byte mode = ((ResultViewModel) activity.getViewModel()).getMode();
                    ConvertDataMgr convertDataMgr = GCoreWrapper.Companion.getInstance().getDispatcher().getConvertDataMgr();
                    // Size is sent in whole kilobytes, truncated. For example, a 5000-byte file
                    // gives 5000 / 1024 = 4. The event code 7 here separates opening from kind 1's
                    // sharing report, which uses 8.
                    msg.reportTalroTor(convertDataMgr.getConvertType().ordinal(), 7, mode, (int) (fileLength / 1024), convertDataMgr.getSourceTag(), convertDataMgr.getConvertSource(), 0, "");
                }
            } else {
                if (((ResultPageActivity) host).getViewModel().getConvertType() == ConvertType.PDF_2_PIC) {
                    BaseBindingActivity activity = (ResultPageActivity) host;
                    if (((ResultViewModel) activity.getViewModel()).getArchiveResponse() != null) {
                        ShareWrapper shareWrapper = new ShareWrapper();
                        ArchiveResponse archiveResponse = ((ResultViewModel) activity.getViewModel()).getArchiveResponse();
                        if (archiveResponse == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }
                        // The archive's file path is shared with the same code 8 as in the file
                        // branch below.
                        shareWrapper.shareFile(activity, archiveResponse.getFilePath(), 8);
                    } else {
                        ToastUtil.show(R.string.share_failure);
                    }
                } else {
                    BaseBindingActivity activity = (ResultPageActivity) host;
                    // Sharing needs a text that is not blank and names an existing file.
                    // Otherwise a failure toast is shown.
                    boolean canShare = !(kotlin.text.StringsKt.isBlank(((ResultViewModel) activity.getViewModel()).getText())) && new File(((ResultViewModel) activity.getViewModel()).getText()).exists();
                    if (canShare) {
                        ShareWrapper shareWrapper = new ShareWrapper();
                        shareWrapper.shareFile(activity, ((ResultViewModel) activity.getViewModel()).getText(), 8);
                    } else {
                        ToastUtil.show(R.string.share_failure);
                    }
                }

                // This report follows both branches, so kind 1 logs the event even when sharing
                // failed with a toast.
                TalroTorEvent.Companion msg = TalroTorEvent.Companion;
                long fileLength = ((ResultPageActivity) host).getViewModel().getFileItems().get(0).getFileLength();
                byte mode = ((ResultPageActivity) host).getViewModel().getMode();
                ConvertDataMgr convertDataMgr = GCoreWrapper.Companion.getInstance().getDispatcher().getConvertDataMgr();
                msg.reportTalroTor(convertDataMgr.getConvertType().ordinal(), 8, mode, (int) (fileLength / 1024), convertDataMgr.getSourceTag(), convertDataMgr.getConvertSource(), 0, "");
            }
        } else {
            ((ResultPageActivity) host).finish();
        }
    }

    public ResultPageClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
