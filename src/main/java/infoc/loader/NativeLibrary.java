/*
 * Keeps an extracted copy of the native library in the app's files/lib folder in step with the
 * APK. prepare compares the app's versionCode with the one stored under SoVersion_new in
 * SdkPreferences; on a change it records each packed library's uncompressed size from the APK and
 * keeps the ZipFile open for extraction. It returns 1 when the copy on disk has the recorded size,
 * and otherwise returns 2, copying the entry out of the APK unless the existing copy can be kept.
 * InfocLoader loads the copy and then closes zipFile.
 */
package infoc.loader;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import app.common.util.CommonUtils;
import app.infoc.report.SdkHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Native库文件加载器
 */
public class NativeLibrary {
    public Application app;
    public String apkPath;
    public String libDir;
    public String libFileName;
    public String[] libNames;
    public String loadedPath;
    /**
     * Opened by prepare, closed there when replaced, and closed by InfocLoader after loading.
     */
    public ZipFile zipFile;
    public String version;
    public String libFullPath;

    public NativeLibrary(String libName) {
        loadedPath = null;
        libNames = (new String[]{
                "libCMBaseInfoc.so"
        });
        zipFile = null;
        app = SdkHost.getInstance().application;
        apkPath = app.getPackageResourcePath();
        libDir = CommonUtils.ensureTrailingSeparator(app.getApplicationInfo().dataDir)
                + "files/lib/";
        // On Android the name CMBaseInfoc maps to libCMBaseInfoc.so, the same name listed in
        // libNames.
        libFileName = System.mapLibraryName(libName);
        // Same path as getLocalPath(libFileName): dataDir plus files/lib/ plus the mapped file
        // name.
        libFullPath = CommonUtils.ensureTrailingSeparator(app.getApplicationInfo().dataDir) +
                "files/lib/" + libFileName;
        File dir = new File(libDir);
        dir.mkdirs();
    }


    /**
     * Only the armeabi folder of the APK is searched, e.g. lib/armeabi/libCMBaseInfoc.so.
     */
    public final String getLibEntryPath(String name) {
        StringBuilder builder = new StringBuilder();
        builder.append("lib/armeabi/");
        builder.append(name);

        return builder.toString();
    }

    public final String getLocalPath(String fileName) {
        return libDir + fileName;
    }

    public int prepare() throws IOException {
        File file;
        boolean validate;
        boolean overwrite;
        OutputStream os;
        InputStream is;
        byte buffer[];
        int length;
        validate = false;
        overwrite = false;
        {
            PackageManager pm = app.getPackageManager();
            try {
                PackageInfo pi = pm.getPackageInfo(app.getPackageName(), 0);
                // Any failure here leaves validate false, which forces the APK to be read again.
                version = (new StringBuilder()).append(pi.versionCode).toString();
                validate = version.equals(SdkPreferences.getInstance().getString("SoVersion_new", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!validate) {
                ZipFile zf = new ZipFile(new File(apkPath));
                String names[];
                // A missing entry for any listed name closes the archive and aborts with
                // IOException before the version is stored.
                int count = (names = libNames).length;
                for (int index = 0; index < count; index++) {
                    String name = names[index];
                    ZipEntry zipentry = zf.getEntry(getLibEntryPath(name));
                    if (zipentry == null) {
                        zf.close();
                        throw new IOException("Entry not found: " + getLibEntryPath(name));
                    }
                    // Sizes are stored under the name plus _2, the suffix
                    // SdkPreferences.getLong(String) adds when reading.
                    SdkPreferences.getInstance().putLong((new StringBuilder()).append(name).append("_2").toString(),
                            zipentry.getSize());
                }

                if (zipFile != null)
                    try {
                        zipFile.close();
                        zipFile = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                zipFile = zf;
                SdkPreferences prefs = SdkPreferences.getInstance();
                String version = this.version;
                // The version is stored only after all entries were found, so a failed check
                // repeats on the next call.
                if (version != null && version.length() != 0) {
                    prefs.putString("SoVersion_new", version);
                }
                overwrite = true;
            }
            boolean outdated;
            // Reads libFileName plus _2; with no stored size the default 0 is used, so an existing
            // non-empty copy counts as outdated.
            long size = SdkPreferences.getInstance().getLong(libFileName);
            file = new File(libFullPath);

            if (file.exists() && file.length() == size) {
                Log.d(libFullPath, (new StringBuilder()).append(file.exists()).toString());
                outdated = false;
            } else {
                outdated = true;
            }

            // A copy whose length matches returns 1 even when the version has just changed.
            if (!outdated) {
                return 1;
            }
        }

        file = new File(getLocalPath(libFileName));
        if (file.exists() && !overwrite && file.length() == SdkPreferences.getInstance().getLong(libFileName)) {
            return 2;
        }
        {
            if (zipFile == null) {
                zipFile = new ZipFile(new File(apkPath));
            }
            // The old copy is deleted and rewritten in 1024-byte chunks from the APK entry named
            // after libFileName.
            file = new File(getLocalPath(libFileName));
            if (file.exists()) {
                file.delete();
            }
            buffer = new byte[1024];
            ZipEntry zipEntry = zipFile.getEntry(getLibEntryPath(libFileName));
            os = new FileOutputStream(file);
            try {
                is = zipFile.getInputStream(zipEntry);
                try {
                    while ((length = is.read(buffer)) > 0) {
                        os.write(buffer, 0, length);
                    }
                } finally {
                    is.close();
                }
            } finally {
                os.close();
            }
        }

        return 2;
    }

}
