// Stands for Tencent X5/TBS (com.tencent.smtt.sdk; stand-in, see QbSdk.java): the Office/PDF
// reader view. Without the X5 core nothing can be rendered here: the view shows the file's name
// and says that it cannot be previewed on this device.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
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

    /** Takes "filePath" and "tempPath" from the bundle; shows the file's name and that it can't be rendered here. */
    public void openFile(Bundle bundle) {
        String path = bundle == null ? null : bundle.getString("filePath");
        String name = path == null ? "" : new File(path).getName();
        message.setText(name + "\n\n此设备无法预览该文件（X5 内核不可用）\nThis file can't be rendered here (no X5 core).");
    }

    public void onStop() {
    }

    public ReaderCallback getCallback() {
        return callback;
    }
}
