// Stands for Tencent X5/TBS (com.tencent.smtt.sdk; stand-in, see QbSdk.java): the Office/PDF
// reader view. Without the X5 core nothing can be rendered here: the view shows the file's name
// and says that it cannot be previewed on this device, then tells the callback that the file is
// open, as the SDK's reader does once it shows a file.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        /** Sent once the reader shows the file that openFile gave it. */
        int OPEN_FILE_SHOWN = 5049;

        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final ReaderCallback callback;

    private final TextView message;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setTextColor(Color.DKGRAY);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad, pad, pad);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether the reader takes files of this extension (without the dot). */
    public boolean preOpen(String fileExt, boolean isOnline) {
        if (fileExt == null) {
            return false;
        }
        switch (fileExt.toLowerCase()) {
            case "doc":
            case "docx":
            case "ppt":
            case "pptx":
            case "xls":
            case "xlsx":
            case "pdf":
            case "txt":
            case "epub":
                return true;
            default:
                return false;
        }
    }

    /**
     * Takes "filePath" and "tempPath" from the bundle; shows the file's name and that it can't be rendered here,
     * then answers the callback on the main thread.
     */
    public void openFile(Bundle bundle) {
        String path = bundle == null ? null : bundle.getString("filePath");
        String name = path == null ? "" : new File(path).getName();
        message.setText(name + "\n\n此设备无法预览该文件的内容\nThis file's pages can't be rendered here.");
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onCallBackAction(ReaderCallback.OPEN_FILE_SHOWN, bundle, null));
        }
    }

    public void onStop() {
    }

    public ReaderCallback getCallback() {
        return callback;
    }
}
