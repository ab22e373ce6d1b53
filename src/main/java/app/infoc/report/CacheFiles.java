package app.infoc.report;

import android.app.Application;
import android.content.Context;

import java.io.File;

/**
 * The reporter's files: records waiting for upload ("upload") and records whose upload failed
 * ("retry"), under files/sdk/infoc.
 */
public class CacheFiles {

    private static File baseDir(Context context) {
        if (context == null) {
            return null;
        }
        File files = context.getFilesDir();
        if (files == null) {
            return null;
        }
        File dir = new File(files, "sdk" + File.separator + "infoc");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    private static File subDir(Context context, String name) {
        File base = baseDir(context);
        if (base == null) {
            return null;
        }
        File dir = new File(base, name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /** Records to upload; null when the folder can't be made. */
    public static File getUploadDir(Context context) {
        return subDir(context, "upload");
    }

    /** Records to upload again; null when the folder can't be made. */
    public static File getRetryDir(Context context) {
        return subDir(context, "retry");
    }

    /**
     * The header bytes the encoder put before every record of this product, kept once instead of
     * in every cached file; null when there is none. InfocNative writes no separate header, so
     * records are cached whole.
     */
    public static byte[] readSavedBytes(Context context, String configKey, int productId, String dir) {
        return null;
    }

    /** Whether the reporter's folders exist and can be written. */
    public static boolean checkFile(Application application) {
        File upload = getUploadDir(application);
        File retry = getRetryDir(application);
        return upload != null && retry != null && upload.canWrite() && retry.canWrite();
    }
}
