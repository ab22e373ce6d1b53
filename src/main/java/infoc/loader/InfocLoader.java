/*
 * Loads the native library through one shared static loader that remembers the last NativeLibrary
 * and whether a load finished. NativeLibrary.prepare checks or extracts the copy in the app's
 * files/lib folder, and that copy is loaded by full path. System.loadLibrary by name is the
 * fallback whenever loading by path does not succeed.
 */
package infoc.loader;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.Random;
import java.util.zip.ZipException;

/**
 * 动态库加载器
 */
public class InfocLoader {

    public static InfocLoader loader = new InfocLoader();

    public NativeLibrary loader0;
    public boolean loaded;

    public InfocLoader() {
        loader0 = null;
        loaded = false;
    }

    public void loadLibrary(String name) {
        // Skips reloading when the last load went by name (loader0 null) or the file loaded last
        // time still exists on disk.
        if (loaded && (loader0 == null || !TextUtils.isEmpty(loader0.loadedPath) && (new File(loader0.loadedPath)).exists())) {
            return;
        }
        loaded = false;
        loader0 = new NativeLibrary(name);
        boolean success = false;
        try {
            int result = loader0.prepare();
            switch (result) {
                case 1:
                    try {
                        // Exceptions and link errors are caught here, so a failed load falls
                        // back to the load by name.
                        System.load(loader0.libFullPath);
                        loader0.loadedPath = loader0.libFullPath;
                        success = true;
                    } catch (Exception | UnsatisfiedLinkError ex) {
                        ex.printStackTrace();
                    }
                    break;

                case 2:
                    // Waits 0 to 900 ms in 100 ms steps; the local path used here is the same as
                    // libFullPath.
                    Thread.sleep((new Random()).nextInt(10) * 100);
                    File file = new File(loader0.getLocalPath(loader0.libFileName));
                    if (file.exists()) {
                        System.load(loader0.getLocalPath(loader0.libFileName));
                        loader0.loadedPath = file.getPath();
                        success = true;
                    }
                    break;
            }
        } catch (ZipException zipEx) {
            zipEx.printStackTrace();
        } catch (Exception | UnsatisfiedLinkError ex) {
            ex.printStackTrace();
        }
        if (!success) {
            // If this throws, loaded stays false, so a later call tries again.
            System.loadLibrary(name);
        }
        loaded = true;
        if (loader0.zipFile != null) {
            try {
                loader0.zipFile.close();
                loader0.zipFile = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Dropping a failed NativeLibrary makes the next call's check treat the by-name load as
        // done.
        if (!success) {
            loader0 = null;
        }

    }

}
