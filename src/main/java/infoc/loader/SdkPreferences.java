/*
 * Small key-value store the loader uses for the library version and sizes. Each call checks
 * SdkHost.useProvider: in provider mode, reads go to a content provider whose reply to
 * ContentResolver.getType carries the value, and writes go through CommonUtils; otherwise a
 * multi-process SharedPreferences file is used. The single instance is created on the first
 * getInstance call, and its backend is set up at that point.
 */
package infoc.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.common.util.CommonUtils;
import app.infoc.report.SdkHost;

public class SdkPreferences {

    public static SdkPreferences instance = null;
    public static Context context = null;

    /**
     * 只有在不使用 provider 的时候才有用
     */
    public SharedPreferences prefs = null;

    public static SdkPreferences getInstance() {
        if (instance == null)
            instance = new SdkPreferences();
        return instance;
    }

    public SdkPreferences() {
        context = SdkHost.getInstance().application;

        if (isProviderMode()) {
            Context appContext = CommonUtils.appContext = context.getApplicationContext();
            if (CommonUtils.providerAuthority == null) {
                try {
                    CommonUtils.providerAuthority = "content://" + appContext.getPackageManager()
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
                            .getString("BASE_SDK_HOST_APP_ID") + ".infoc.sdk.provider";
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // No separator is added, so package a.b gives the file name a.binfoc_sdk_preferences.
            String mode_name = context.getPackageName() + "infoc_sdk_preferences";
            // prefs is set only here, so the non-provider branches below rely on useProvider
            // staying false after construction.
            prefs = context.getSharedPreferences(mode_name, Context.MODE_MULTI_PROCESS);
        }
    }

    public final boolean isProviderMode() {
        return SdkHost.getInstance().useProvider;
    }

    /**
     * 该函数对应SharedPreferences中的getLong,自动为key加上后缀
     */
    public long getLong(String key) {
        // For example, libCMBaseInfoc.so becomes libCMBaseInfoc.so_2, the key NativeLibrary writes
        // sizes under; missing values read as 0.
        key += "_2";
        return getLong(key, 0L);
    }

    /**
     * 该函数对应SharedPreferences中的getLong
     */
    public long getLong(String key, long l) {
        if (isProviderMode()) {
            CommonUtils.checkInitialized();
            StringBuilder uriStr = new StringBuilder();
            uriStr.append(CommonUtils.providerAuthority);
            uriStr.append("/");
            uriStr.append("long").append("/");
            uriStr.append(key);

            ContentResolver contentResolver = CommonUtils.appContext.getContentResolver();
            // The value comes back as the MIME type text, e.g. 4096 for a stored size; null or the
            // text null means absent and gives the default.
            final String type = contentResolver.getType(Uri.parse(uriStr.toString()));
            if (type != null && !type.equals("null")) {
                return Long.parseLong(type);
            }
            return l;
        } else {
            return prefs.getLong(key, l);
        }
    }

    /**
     * 该函数对应SharedPreferences中的putLong
     */
    public void putLong(String key, long value) {
        if (isProviderMode()) {
            // Provider writes go through CommonUtils; local writes use apply, which returns before
            // the value reaches disk.
            CommonUtils.putLongSetting(key, value);
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }


    public void putString(String key, String value) {
        if (isProviderMode()) {
            CommonUtils.putStringSetting(key, value);
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    
    public boolean getBoolean(String key, boolean deftValue) {
        if (isProviderMode()) {
            CommonUtils.checkInitialized();
            StringBuilder uriStr = new StringBuilder();
            uriStr.append(CommonUtils.providerAuthority);
            uriStr.append("/");
            uriStr.append("boolean").append("/");
            uriStr.append(key);

            ContentResolver contentResolver = CommonUtils.appContext.getContentResolver();
            final String type = contentResolver.getType(Uri.parse(uriStr.toString()));
            if (type != null && !type.equals("null")) {
                // Boolean.parseBoolean gives true only for the text true in any letter case; any
                // other reply gives false, not the default.
                return Boolean.parseBoolean(type);
            }
            return deftValue;
        } else {
            return prefs.getBoolean(key, deftValue);
        }
    }


    public String getString(String key, String defValue) {
        if (isProviderMode()) {
            CommonUtils.checkInitialized();
            StringBuilder uriStr = new StringBuilder();
            uriStr.append(CommonUtils.providerAuthority);
            uriStr.append("/");
            uriStr.append("string").append("/");
            uriStr.append(key);
            ContentResolver contentResolver = CommonUtils.appContext.getContentResolver();
            final String type = contentResolver.getType(Uri.parse(uriStr.toString()));
            if (type != null && !type.equals("null")) {
                // The reply text itself is the stored value.
                return type;
            }
            return defValue;
        } else {
            return prefs.getString(key, defValue);
        }
    }

}
