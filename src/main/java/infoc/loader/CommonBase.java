/*
 * Shared helper object for the loader code: it computes MD5 digests of files and streams as hex
 * text through CommonUtils.bytesToHex, and finds or creates an "sdk" folder under the
 * application's files directory. The application comes from SdkHost. The single instance lives in
 * a public static field, which must be assigned before getInstance returns anything but null.
 */
package infoc.loader;

import android.app.Application;

import app.common.util.CommonUtils;
import app.infoc.report.SdkHost;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 供虚拟环境使用的公共类
 */
public class CommonBase {

    public static CommonBase instance = null;

    /**
     * 返回虚拟环境的公共类
     */
    public static CommonBase getInstance() {
        // Only debug builds throw when no instance has been set; in other builds callers receive
        // null.
        if (instance == null && SdkHost.debug) {
            throw new RuntimeException("Virtual Commmon Base is null");
        }
        return instance;
    }


    /**
     * Returns null for a path that is not a regular file and for any read or digest failure; the
     * file is read in 1024-byte chunks, and its stream is closed once opened, whether or not
     * reading succeeds.
     */
    public String md5OfFile(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        byte buffer[] = new byte[1024];
        int length = -1;
        try {
            digest = MessageDigest.getInstance("MD5");
            FileInputStream is = new FileInputStream(file);
            try {
                while ((length = is.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, length);
                }
            } finally {
                is.close();
            }
        } catch (Exception ex) {
            return null;
        }
        byte[] b = digest.digest();
        return CommonUtils.bytesToHex(b);
    }


    /**
     * Closes the caller's stream after reading, whether or not reading succeeds; null input gives
     * null.
     */
    public String md5OfStream(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        MessageDigest digest;
        byte buffer[] = new byte[1024];
        int length = -1;
        try {
            digest = MessageDigest.getInstance("MD5");
            try {
                while ((length = inputStream.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, length);
                }
            } finally {
                inputStream.close();
            }
        } catch (Exception ex) {
            return null;
        }
        byte[] b = digest.digest();
        return CommonUtils.bytesToHex(b);
    }


    public File getSdkDir() {
        Application appContext = getApplication();
        File retFiles = null;
        if (appContext == null) {
            appContext = SdkHost.getInstance().application;
        }
        if (appContext != null) {
            // Each failed attempt is followed by a 166 ms sleep, including the third, so a null
            // files directory costs about 498 ms; an interrupt only cuts that sleep short.
            for (int i = 0; i < 3; i++) { // 最多尝试3次获取files目录
                retFiles = appContext.getFilesDir();
                if (retFiles != null) {
                    break;
                }
                try {
                    Thread.sleep(166);
                } catch (InterruptedException ignored) {
                }
            }
        }
        // If retFiles is still null, File resolves "sdk" on its own, relative to the process
        // working directory.
        File sdkDir = new File(retFiles, "sdk");
        if (!sdkDir.exists()) {
            sdkDir.mkdir();
        }
        return sdkDir;
    }



    /**
     * 返回虚拟的Application Context
     */
    public Application getApplication() {
        return SdkHost.getInstance().application;
    }
}
