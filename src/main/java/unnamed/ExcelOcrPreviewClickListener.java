/*
 * Handles two buttons on ExcelOcrPreviewActivity. Both act only when the activity holds a result
 * bean, but both log a DocumentEvent either way. Kind 0 passes the result bean to runInBackground,
 * wrapped in ExcelOcrUtilSaveExcel1, with Export2PdfCallback wrapped in ExcelOcrUtilSaveExcel2.
 * Kind 1 dispatches an ArchiveDetailTask for the activity's file id through IODispatcher, with
 * Go2DocEditCallback receiving the result.
 */
package unnamed;

import android.view.View;

import com.cf.jgpdf.modules.excelocr.ExcelOcrUtilSaveExcel1;
import com.cf.jgpdf.modules.excelocr.ExcelOcrUtilSaveExcel2;
import com.cf.jgpdf.modules.excelocr.preview.ExcelOcrPreviewActivity;
import com.cf.jgpdf.modules.excelocr.preview.Export2PdfCallback;
import com.cf.jgpdf.modules.excelocr.preview.Go2DocEditCallback;
import com.cf.jgpdf.modules.file.IODispatcher;
import com.cf.jgpdf.repo.bean.ExcelResultBean;

import app.archive.loader.ArchiveDetailTask;
import app.util.rx.RxUtilKtKt;
import app.stats.DocumentEvent;

public final class ExcelOcrPreviewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind != 1) {
                // Kinds other than 0 and 1 throw a NullPointerException.
                throw null;
            } else {
                ExcelOcrPreviewActivity activity = (ExcelOcrPreviewActivity) host;
                if (activity.getResultBean() != null) {
                    // look up the archive for this file, then open it for editing
                    IODispatcher.Companion dispatcher = IODispatcher.Companion;
                    String fileId = activity.getFileId();
                    // The callback is given the activity, so the dispatched task's result can
                    // reach the preview screen.
                    Go2DocEditCallback resultCb = new Go2DocEditCallback(activity);
                    dispatcher.dispatch(new ArchiveDetailTask(fileId), resultCb);
                }

                // This event is logged even when there is no result bean and nothing is
                // dispatched.
                DocumentEvent.reportDocument(4, 4);
            }
        } else {
            ExcelOcrPreviewActivity activity = (ExcelOcrPreviewActivity) host;
            ExcelResultBean resultBean = activity.getResultBean();
            if (resultBean != null) {
                Export2PdfCallback callback = new Export2PdfCallback(activity);
                // The bean goes into the first wrapper and the callback into the second.
                // runInBackground receives both as a pair.
                RxUtilKtKt.runInBackground(new ExcelOcrUtilSaveExcel1(resultBean), new ExcelOcrUtilSaveExcel2(callback));
            }

            // As in kind 1, the event is reported whether or not work was started.
            DocumentEvent.reportDocument(4, 2);
        }
    }

    public ExcelOcrPreviewClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
