/*
 * Static helpers used across the app: conversion records kept as one Gson JSON list in a
 * KeyValueStore, common report fields built from deviceInfo and RomUtils, file and directory
 * helpers, settings writes through a ContentResolver, logcat helpers, date formatting, data
 * binding adapters and small dialogs. Most methods stand alone. The convert-record methods share
 * one store name and key, and saveConvertRecord and removeConvertRecord each load through
 * loadConvertRecords, change the list and rewrite all of it. The static fields are shared state:
 * appContext and providerAuthority must be set before any put*Setting call, and deviceInfo before
 * isEnabled, getChannelId or buildCommonValues. Stack traces print in full, or with capped frames
 * when the cause chain holds a StackOverflowError.
 */
package app.common.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cf.baselib.util.DensityUtil;
import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.ActionType;
import com.cf.jgpdf.modules.appcorewraper.ScaleType;
import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordBean;
import com.cf.jgpdf.modules.web.model.WebParams;
import com.facebook.stetho.inspector.helper.ChromePeerManager;
import com.facebook.stetho.inspector.network.DecompressionHelper;
import com.facebook.stetho.inspector.network.NetworkPeerManager;
import com.facebook.stetho.inspector.network.ResponseHandler;
import com.facebook.stetho.inspector.protocol.module.Console;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.resources.MaterialAttributes;
import com.google.gson.Gson;

import app.base.task.TaskExecutor;
import app.util.AppContextHolder;
import base.storage.KeyValueStore;
import app.dialog.DismissDialogCallback;
import app.dialog.DismissDialogListener;
import app.common.util.upload.UploadRequest;
import record.RecordListToken;
import app.device.source.DeviceInfoSource;
import app.device.system.RomUtils;
import app.image.ImageLoader;
import app.infoc.report.SdkHost;
import app.infoc.report.task.RemoteService;
import app.ui.action.DismissClickListener;
import app.ui.action.LoginClickListener;
import app.ui.action.LoginLauncher;
import app.main.core.common.ui.binding.command.ClickCommand;
import app.core.main.util.ui.widget.dialog.CommonDialog;
import app.ui.action.transform.BitmapCropTransform;
import app.ui.action.transform.RoundedCornersTransform;
import app.web.model.ModuleState;
import e.k.a.a.w.r;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.zip.InflaterOutputStream;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TaskClickListener;

public class CommonUtils {

    /**
     * Context whose ContentResolver the put*Setting methods use; checkInitialized throws
     * IllegalStateException while it is null, so it must be assigned before the first settings
     * write.
     */
    public static Context appContext;
    /**
     * Start of every settings URI. The type segment and key are appended as plain text, e.g.
     * providerAuthority + "/string/" + key, so any scheme Uri.parse needs must already be part of
     * this value.
     */
    public static String providerAuthority;
    public static long lastClickTime;

    public static ServiceConnection serviceConnection;

    public static RemoteService reporter;

    /**
     * Source of the identifiers read by isEnabled, getChannelId and buildCommonValues. Those
     * methods dereference it without a null check, so it has to be assigned before any of them
     * runs.
     */
    public static DeviceInfoSource deviceInfo;

    /**
     * 把 list 追加到 LiveData 当前的列表之后
     */
    public static final void plusAssign(final MutableLiveData liveData, final List list) {
        // A new ArrayList is built from the current items followed by the added ones, rather than
        // adding to the current list. Observers therefore get a distinct list object, and the list
        // emitted before is never changed here. A null current value counts as empty, so appending
        // [x] to nothing gives [x].
        Intrinsics.checkParameterIsNotNull(liveData, "$this$plusAssign");
        // May be called from any thread. The value is read and set on the main thread, in call
        // order, so an append always sees the one before it.
        TaskExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {
                List value = (List) liveData.getValue();
                if (value == null) {
                    value = EmptyList.INSTANCE;
                }
                Intrinsics.checkExpressionValueIsNotNull(value, "this.value ?: listOf()");
                ArrayList newList = new ArrayList<>();
                newList.addAll(value);
                newList.addAll(list);
                liveData.setValue(newList);
            }
        });
    }

    public static boolean isEnabled() {
        return deviceInfo.isEnabled();
    }

    /**
     * 存储convert 记录
     */
    public static final void saveConvertRecord(RecordBean bean) {
        // Upsert by convertId. The first stored record with an equal id (Intrinsics.areEqual) is
        // replaced in place and keeps its position. Otherwise the bean is appended, and with
        // nothing stored the list holds only this bean. Example: stored ids [a, b] with bean b'
        // gives [a, b']; bean c gives [a, b, c]. A bean whose convertId is null is written, but
        // the next loadConvertRecords drops it again.
        Intrinsics.checkParameterIsNotNull(bean, "bean");
        //获取当前转文件记录
        ArrayList<RecordBean> arrayList = loadConvertRecords();
        if (arrayList != null) {
            //是否已找到并替换该任务
            boolean isComplete = false;

            //找到任务id,替换为新记录
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (Intrinsics.areEqual((Object) arrayList.get(i).getConvertId(), (Object) bean.getConvertId())) {
                    arrayList.set(i, bean);
                    isComplete = true;
                    break;
                }
            }

            //没有找到任务id,将任务添加到list进行保存
            if (!isComplete) {
                arrayList.add(bean);
            }
        } else {
            arrayList = CollectionsKt.arrayListOf(bean);
        }


        //以json格式保存到本地
        String jsonString = new Gson().toJson(arrayList);
        KeyValueStore local = new KeyValueStore("doc_convert_record");
        Intrinsics.checkParameterIsNotNull(local, "mLocalKV");
        Intrinsics.checkParameterIsNotNull("convert_record_list", "key");

        String mKey = "convert_record_list";
        Intrinsics.checkParameterIsNotNull(mKey, "key");
        String storeKey = local.buildKey(mKey);
        local.editor.putString(storeKey, jsonString);

        local.apply();
    }

    public static final void removeConvertRecord(RecordBean bean) {
        // Removes only the first record whose convertId matches. With nothing stored it returns
        // before writing anything. If no record matches, the list is still written back, and that
        // write also keeps the null-id filtering done during loading.
        Intrinsics.checkParameterIsNotNull(bean, "bean");
        //获取当前转文件记录
        ArrayList<RecordBean> allRecord = loadConvertRecords();

        if (allRecord != null) {
            Iterator<RecordBean> iterator = allRecord.iterator();
            Intrinsics.checkExpressionValueIsNotNull(iterator, "allRecord.iterator()");
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                RecordBean next = iterator.next();
                Intrinsics.checkExpressionValueIsNotNull((Object) next, "iterator.next()");
                if (Intrinsics.areEqual((Object) next.getConvertId(), (Object) bean.getConvertId())) {
                    iterator.remove();
                    break;
                }
            }
        } else {
            return;
        }

        //以json格式保存到本地
        String jsonString = new Gson().toJson(allRecord);
        KeyValueStore localKV = new KeyValueStore("doc_convert_record");
        Intrinsics.checkParameterIsNotNull(localKV, "mLocalKV");
        Intrinsics.checkParameterIsNotNull("convert_record_list", "key");

        String key = "convert_record_list";
        Intrinsics.checkParameterIsNotNull(key, "key");
        String storeKey = localKV.buildKey(key);
        localKV.editor.putString(storeKey, jsonString);

        localKV.apply();
    }

    /**
     * 获取convert 记录
     */
    public static final ArrayList<RecordBean> loadConvertRecords() {
        // Returns null, not an empty list, when nothing is stored or Gson parses the text to null;
        // both callers above treat null as "no records". Malformed JSON is not caught here, so
        // Gson's parse exception reaches the caller.
        String json = new KeyValueStore("doc_convert_record").getString("convert_record_list", "");

        boolean isNotEmpty = json.length() > 0;
        if (isNotEmpty) {
            // RecordListToken supplies the list's element type; the cast to RecordBean in the loop
            // below relies on Gson having built RecordBean elements from it.
            Type listType = new RecordListToken().getType();
            List records = (List) new Gson().fromJson(json, listType);
            if (records != null) {
                // 过滤掉没有任务id的记录
                Collection filtered = new ArrayList();
                for (Object element : records) {
                    if (((RecordBean) element).getConvertId() != null) {
                        filtered.add(element);
                    }
                }
                return new ArrayList(filtered);
            }
        }
        return null;
    }

    /**
     * Used as the "cn" value in buildCommonValues.
     */
    public static String getChannelId() {
        return deviceInfo.getAppKey();
    }

    /**
     * 构造通用上报键值对
     */
    public static ContentValues buildCommonValues(@Nullable Context context) {
        // Builds the common report fields. Most come straight from deviceInfo; mcc and mnc are
        // parsed from the SIM operator string and brand, model and ROM come from RomUtils. A null
        // context leaves mcc and mnc at 0 and skips the TelephonyManager lookups.
        ContentValues values = new ContentValues();
        values.put("xaid", deviceInfo.getAndroidId());

        values.put("ver", deviceInfo.getAppVersion());

        values.put("cn", getChannelId());

        // The MCC is the first three characters of getSimOperator, so "123456" gives 123. A string
        // shorter than three characters or a non-numeric prefix leaves 0, since
        // NumberFormatException is swallowed.
        int mcc = 0;
        if (context != null) {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = telephonyManager.getSimOperator();
            if (null != imsi && imsi.length() >= 3) {
                try {
                    mcc = Integer.valueOf(imsi.substring(0, 3));
                } catch (NumberFormatException ignore) {
                }
            }
        }
        values.put("mcc", mcc);

        int mnc = 0;
        if (context != null) {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = telephonyManager.getSimOperator();
            if (null != imsi && imsi.length() >= 5) {
                try {
                    // Everything after the three-digit MCC is read, so a three-digit MNC stays whole.
                    // Example: "123456" gives 456. Fewer than five characters leave 0.
                    mnc = Integer.valueOf(imsi.substring(3));
                } catch (NumberFormatException ignore) {
                }
            }
        }
        values.put("mnc", mnc);

        // brand and model are cached in RomUtils' static fields after the first lookup, so the
        // system property is read again only while the cached value is empty. "unknow" is the
        // default passed to getSystemProperty and is sent as it stands.
        if (TextUtils.isEmpty(RomUtils.brand)) {
            RomUtils.brand = RomUtils.getSystemProperty("ro.product.brand", "unknow");
        }
        values.put("brand", RomUtils.brand);

        if (TextUtils.isEmpty(RomUtils.model)) {
            RomUtils.model = RomUtils.getSystemProperty("ro.product.model", "unknow");
        }
        values.put("model", RomUtils.model);

        // SDK_INT is read inside a try, so any failure reports 0 instead of aborting the whole
        // map.
        int apiLevel = 0;
        try {
            apiLevel = Build.VERSION.SDK_INT;
        } catch (Exception ignore) {
        }
        values.put("api_level", apiLevel);

        // A null ROM name or version becomes an empty string, so both keys are always present in
        // the map.
        RomUtils.RomInfo info = RomUtils.getRomInfo();
        String rom = info.name;
        values.put("rom", rom != null ? rom : "");
        String romVer = info.version;
        values.put("rom_ver", romVer != null ? romVer : "");

        // 单位为秒
        values.put("uptime", System.currentTimeMillis() / 1000);
        values.put("accountid", deviceInfo.getRegion());

        values.put("cube_ver", 0);
        values.put("uuid", deviceInfo.getDeviceId());

        values.put("share_level", deviceInfo.getVersionCode());

        values.put("super", deviceInfo.getChannel());

        values.put("origin", deviceInfo.getOrigin());

        values.put("src_channel", deviceInfo.getLanguage());

        values.put("binary_version", deviceInfo.getSerial());

        values.put("imei", deviceInfo.getImei());

        values.put("platform", 4);
        return values;
    }

    /**
     * Counts the direct children of a directory, files and subdirectories alike, with no
     * recursion. A null or empty path, a missing path, a non-directory or a null result from
     * list() all give 0. The do { } while (false) block lets each check break to the single
     * return.
     */
    public static int countDirectoryEntries(@Nullable String directory) {
        int ret = 0;
        do {
            if ((directory == null) || (directory.length() <= 0)) {
                break;
            }
            File dir = new File(directory);
            if (!dir.exists() || !dir.isDirectory()) {
                break;
            }
            String[] files = dir.list();
            if (files == null) {
                ret = 0;
            } else {
                ret = files.length;
            }
        } while (false);
        return ret;
    }

    /**
     * Sums file lengths recursively through subdirectories. listFiles returns null for a plain
     * file or an unreadable directory, so passing a file gives 0, not its length. Example: a
     * directory with a.txt (10 bytes) and sub/b.txt (5 bytes) gives 15.
     */
    public static long getDirectorySize(File f) {
        long size = 0;
        File flist[] = f.listFiles();
        if (flist == null)
            return 0;
        for (File aFlist : flist) {
            if (aFlist.isDirectory()) {
                size = size + getDirectorySize(aFlist);
            } else {
                size = size + aFlist.length();
            }
        }
        return size;
    }

    /**
     * 删除文件夹里的内容
     *
     * @param delpath 文件夹的路径
     * @return 删除过子文件夹时为 true，否则为 false
     */
    public static boolean deleteDirectoryContents(String delpath) {
        // Empties the directory but keeps it: plain files directly inside are deleted, and each
        // subdirectory is emptied and then removed. The result becomes true as soon as any
        // subdirectory is processed, whether or not its deletion succeeded; a directory holding
        // only files gives false. Results of individual delete() calls are ignored.
        boolean filedelflag = false;
        do {
            if ((delpath == null) || (delpath.length() <= 0)) {
                break;
            }
            File file = new File(delpath);
            if (!file.exists()) {
                break;
            }
            if (!file.isDirectory()) {
                break;
            }
            String[] tempList = file.list();
            if (tempList == null) {
                break;
            }
            for (int i = 0; i < tempList.length; i++) {
                File temp;
                // The child path gets a separator only when delpath lacks one. The two calls below
                // always insert File.separatorChar, so a delpath ending in a separator gives a
                // doubled separator there, which java.io.File collapses when it normalizes the
                // path.
                if (delpath.endsWith(File.separator)) {
                    temp = new File(delpath + tempList[i]);
                } else {
                    temp = new File(delpath + File.separator + tempList[i]);
                }
                if (temp.isFile()) {
                    temp.delete();
                }
                if (temp.isDirectory()) {
                    // The subdirectory is emptied here. deletePathQuietly then calls this method
                    // again on the now empty directory before deleting it, so the two methods
                    // recurse into each other once per nesting level.
                    deleteDirectoryContents(delpath + File.separatorChar + tempList[i]);// 先删除文件夹里面的文件
                    deletePathQuietly(delpath + File.separatorChar + tempList[i]);// 再删除空文件夹
                    filedelflag = true;
                }
            }
        } while (false);
        return filedelflag;
    }

    /**
     * Returns defaultValue once the iterator is exhausted instead of throwing
     * NoSuchElementException.
     */
    public static String nextOrDefault(Iterator<String> iterator, String defaultValue) {
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }

    /**
     * Null or empty input gives just File.separator. "a/b" becomes "a/b/", and "a/b/" is returned
     * unchanged.
     */
    public static String ensureTrailingSeparator(String path) {
        String ret;
        do {
            if ((path == null) || (path.length() == 0)) {
                ret = File.separator;
                break;
            }
            if (path.charAt(path.length() - 1) != File.separatorChar) {
                ret = new StringBuilder(path).append(File.separatorChar).toString();
            } else {
                ret = path;
            }
        } while (false);

        return ret;
    }

    /**
     * Empties the directory through deleteDirectoryContents, then deletes the path itself. For a
     * plain file the first step does nothing and delete() removes the file. A null path makes
     * path.toString() throw NullPointerException, which is caught and printed like any other
     * exception, so nothing reaches the caller.
     */
    public static void deletePathQuietly(@Nullable String path) {
        try {
            deleteDirectoryContents(path);
            File myFilePath = new File(path.toString());
            myFilePath.delete(); // 删除空文件夹
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Captures the full printStackTrace output, causes and suppressed exceptions included, with no
     * limit on length; getStackTraceString caps the output when a StackOverflowError is in the
     * chain.
     */
    public static String stackTraceToString(Throwable e) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        e.printStackTrace(writer);
        writer.flush();
        return stringWriter.toString();
    }

    /**
     * True only when the file existed and delete() succeeded. A non-empty directory cannot be
     * deleted by File.delete(), so it gives false.
     */
    public static boolean deleteFileIfExists(@Nullable String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        File file = new File(filePath);
        if (file.exists()) {
            if (file.delete()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each byte becomes two lowercase hex digits, high nibble first. Masking with 0xFF first turns
     * the signed byte into 0 to 255, so (byte) -1 gives "ff" and {0x0A, 0x10} gives "0a10". Null
     * input gives null, an empty array "".
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        int len = bytes.length;
        StringBuilder ret = new StringBuilder(len * 2);
        final char hex[] = "0123456789abcdef".toCharArray();
        for (int j = 0; j < len; j++) {
            int v = bytes[j] & 0xFF;
            ret.append(hex[v >>> 4]);
            ret.append(hex[v & 0x0F]);
        }
        return ret.toString();
    }

    public static void writeStringToFile(@NonNull File file, @NonNull String string,
                                         boolean append) throws IOException {
        // A null or empty string returns before the file is opened, so appending nothing never
        // creates the file.
        if (TextUtils.isEmpty(string)) {
            return;
        }

        // Parent directories are created first, so the target may sit in a folder that does not
        // exist yet; the result of mkdirs is not checked.
        File parent = file.getParentFile();
        parent.mkdirs();

        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file, append);
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            byte[] bb = string.getBytes();
            os.write(bb);
            os.flush();
        } finally {
            // Errors from close are swallowed, while a write or flush failure still propagates as
            // IOException once the finally block runs.
            try {
                if (os != null) {
                    os.close();
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Appends one line "<millis> <reason> <msg>" to crash_history in the internal files directory,
     * writing "null" for a missing part. Example: reason "oom" and msg null at 1234 ms give "1234
     * oom null\n". IOExceptions are printed, not thrown.
     */
    public static void appendCrashHistory(Context context, String reason, String msg) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(System.currentTimeMillis()).append(" ");
            sb.append(reason == null ? "null" : reason).append(" ");
            sb.append(msg == null ? "null" : msg);
            sb.append("\n");

            File file = new File(getInternalFilesPath(context), "crash_history");
            CommonUtils.writeStringToFile(file, sb.toString(), true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes through the app's ContentResolver to providerAuthority + "/string/" + key, with the
     * value in the "value" column. The three put*Setting methods differ only in the type segment
     * of the path and the value's type. All three are static synchronized on the class, so they
     * never run at the same time.
     */
    public static synchronized void putStringSetting(String key, String value) {
        String stringUri;
        checkInitialized();

        ContentResolver resolver = appContext.getContentResolver();
        stringUri = providerAuthority + "/string/" + key;
        Uri settingsUri = Uri.parse(stringUri);
        ContentValues values = new ContentValues();
        values.put("value", value);
        resolver.update(settingsUri, values, null, null);
    }

    /**
     * Same form with "/boolean/"; a null Boolean is stored in ContentValues as a null value.
     */
    public static synchronized void putBooleanSetting(String key, Boolean value) {
        String stringUri;
        checkInitialized();

        ContentResolver resolver = appContext.getContentResolver();
        stringUri = providerAuthority + "/boolean/" + key;
        Uri settingsUri = Uri.parse(stringUri);
        ContentValues values = new ContentValues();
        values.put("value", value);
        resolver.update(settingsUri, values, null, null);
    }

    public static synchronized void putLongSetting(String key, Long value) {
        String stringUri;
        checkInitialized();

        ContentResolver resolver = appContext.getContentResolver();
        stringUri = providerAuthority + "/long/" + key;
        Uri settingsUri = Uri.parse(stringUri);
        ContentValues values = new ContentValues();
        values.put("value", value);
        resolver.update(settingsUri, values, null, null);
    }

    public static final Uri getFileUri(String filePath, String toPackage) {
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        Intrinsics.checkParameterIsNotNull(toPackage, "toPackage");
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= 24) {
            File fileTmp = new File(filePath);
            Intrinsics.checkParameterIsNotNull(fileTmp, "file");
            Intrinsics.checkParameterIsNotNull(toPackage, "toPackage");
            if (!fileTmp.exists()) {
                fileUri = null;
            } else {
                // The context comes from AppContextHolder, not from the appContext field, so this
                // method works before appContext is set.
                Context context = AppContextHolder.instance.getContext();
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
                String str = applicationContext.getPackageName();
                fileUri = FileProvider.getUriForFile(context, str + ".fileprovider", fileTmp);
                Intrinsics.checkExpressionValueIsNotNull(fileUri, "FileProvider.getUriForFi\u2026le.app\n        file\n    )");
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION: toPackage gets read access to
                // this one URI only.
                context.grantUriPermission(toPackage, fileUri, 1);
            }
        } else {
            fileUri = Uri.fromFile(new File(filePath));
        }

        return fileUri;
    }

    /**
     * Writes a 100×100 PNG, cropped from the center by ThumbnailUtils.extractThumbnail, next to
     * the image at the path from getThumbnailFile, and returns that path. It returns null for a
     * missing source or a non-file, for a non-image extension, when the thumbnail file already
     * exists (createNewFile gives false, so it is never refreshed), or when writing fails.
     */
    @Nullable
    public static final String createThumbnail(File source) {
        try {
            Intrinsics.checkParameterIsNotNull(source, "$this$createThumbnail");
            if (source.exists() && source.isFile()) {

                File thumbnailFile = getThumbnailFile(source);
                if (thumbnailFile != null) {
                    Bitmap bitmap = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(source.getAbsolutePath()), 100, 100);
                    boolean created = thumbnailFile.createNewFile();
                    if (created) {
                        try {
                            FileOutputStream stream = new FileOutputStream(thumbnailFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            stream.flush();
                            stream.close();
                            return thumbnailFile.getAbsolutePath();
                        } catch (Exception ignore) {
                        }
                    }

                }
            }

            return null;
        } catch (IOException e) {
            // createNewFile 的异常不经声明原样抛出
            throw sneakyThrow(e);
        }
    }


    /**
     * Only jpg, jpeg, png and webp, in any letter case, qualify. Regex.matches needs the whole
     * extension to match, so "jpgx" does not. Example: photo.JPG maps to .photo.JPG.thumbnail in
     * the same directory, and the leading dot hides it from Unix-style listings.
     */
    @Nullable
    public static final File getThumbnailFile(File source) {
        Intrinsics.checkParameterIsNotNull(source, "$this$thumbnailFile");
        String extension = FilesKt.getExtension(source);
        if (new Regex("jpg|jpeg|png|webp", RegexOption.IGNORE_CASE).matches(extension)) {
            String name = "." + source.getName() + ".thumbnail";
            return new File(source.getParent(), name);
        } else {
            return null;
        }
    }


    /**
     * Non-recursive calls and plain files go straight to deleteFile, so a non-empty directory
     * fails unless recursive is true. Recursive mode deletes children depth first and then the
     * directory. success turns false if any single delete fails, but the remaining entries are
     * still attempted. In recursive mode a path that is neither file nor directory, such as a
     * missing one, returns true and does nothing.
     */
    public static boolean deleteFileOrDirectory(@NonNull File file, boolean recursive) {
        if (!recursive || file.isFile()) {

            return deleteFile(file);
        } else {
            boolean success = true;
            if (file.isDirectory()) {
                File[] children = file.listFiles();

                for (int i = 0; children != null && i < children.length; ++i) {
                    if (children[i].isFile()) {
                        success &= deleteFile(children[i]);
                    } else {
                        success &= deleteFileOrDirectory(children[i], true);
                    }
                }

                success &= deleteFile(file);
            }

            return success;
        }
    }

    /**
     * Gives false for a missing file, so a caller that treats false as failure counts an already
     * absent path as failed.
     */
    public static boolean deleteFile(File file) {
        return file.exists() && file.delete();
    }

    /**
     * Looks only at the active network. A null context or no active network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager cm =
                (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        if ((activeNetworkInfo != null)
                && activeNetworkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Wi-Fi counts as connected only when the radio is enabled and the connection info carries a
     * non-zero IPv4 address; getIpAddress returns 0 while no connection is up. An exception from
     * getConnectionInfo leaves info null and so gives false.
     */
    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        WifiManager wifi =
                (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);

        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
        }

        int iIp = info == null ? 0 : info.getIpAddress();

        return wifi.isWifiEnabled() && (iIp != 0);
    }

    /**
     * 通过缓冲区把输入流全部写入输出流
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream, byte[] buffer) throws IOException {
        // Copies until read returns -1, writing only the bytes read on each pass. Neither stream
        // is flushed or closed here. The buffer must have a non-zero length: read into an empty
        // array returns 0, and the loop would never reach -1.
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                break;
            }

            outputStream.write(buffer, 0, read);
        }

    }

    /**
     * getFilesDir is preferred. The getDir fallback is tried only when that is null, and
     * "/sdcard/" is returned when both give nothing or an exception is thrown, so callers always
     * get a non-null path.
     */
    @SuppressLint("SdCardPath")
    public static String getInternalFilesPath(@NonNull Context context) {
        try {
            String ret = null;
            if (context.getFilesDir() != null) {
                ret = context.getFilesDir().getPath();
            } else {
                File dir = context.getDir("/data/data/" + context.getPackageName() + "/files/", 0);
                if (dir != null) {
                    ret = dir.getPath();
                }
            }

            if (ret != null) {
                return ret;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "/sdcard/";
    }

    /**
     * Locale.US keeps digits and decimal separators ASCII whatever the device locale: %.1f of 1.5
     * stays "1.5" where a comma locale would give "1,5".
     */
    public static String formatString(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }

        return obj;
    }

    /**
     * Two nulls are equal and null against non-null is not; otherwise a.equals(b) decides.
     */
    public static boolean equalsSafe(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * The message is formatted only on failure, with the default locale, and thrown as
     * IllegalStateException rather than IllegalArgumentException.
     */
    public static void checkArgument(boolean condition, String messageTemplate, Object... messageArgs) {
        if (!condition) {
            throw new IllegalStateException(String.format(messageTemplate, messageArgs));
        }
    }

    public static e.j.a.j.a createEncodedPacket(byte type, byte[] content, int length) {
        e.j.a.j.a packet = new e.j.a.j.a();
        packet.a = true;
        packet.f = false;
        packet.e = type;
        packet.g = length;
        packet.h = content;
        return packet;
    }

    public static void checkInitialized() {
        if (appContext == null) {
            throw new IllegalStateException("context has not been initialed");
        }
    }

    /**
     * Maps the active network to "wifi", "3g", "4g", "mobile" or "". The value starts as MOBILE,
     * so an exception during detection gives "mobile". No ConnectivityManager or no available
     * network gives NONE, and NONE maps to "". Type 1 is ConnectivityManager.TYPE_WIFI and 0 is
     * TYPE_MOBILE; any other type counts as plain mobile.
     */
    public static String getNetworkType2(Context context) {
        com.bytedance.tea.crash.upload.b.b_2 networkType = com.bytedance.tea.crash.upload.b.b_2.MOBILE;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                networkType = com.bytedance.tea.crash.upload.b.b_2.NONE;
            } else {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    int type = info.getType();
                    if (1 == type) {
                        networkType = com.bytedance.tea.crash.upload.b.b_2.WIFI;
                    } else if (type == 0) {
                        int subtype = ((TelephonyManager) context.getSystemService("phone")).getNetworkType();
                        // The listed UMTS, EVDO, HSPA and eHRPD subtypes count as 3G and LTE as
                        // 4G. Every other subtype, unknown ones included, falls to plain MOBILE.
                        switch (subtype) {
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                networkType = com.bytedance.tea.crash.upload.b.b_2.MOBILE_3G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                networkType = com.bytedance.tea.crash.upload.b.b_2.MOBILE_4G;
                                break;
                            default:
                                networkType = com.bytedance.tea.crash.upload.b.b_2.MOBILE;
                                break;
                        }
                    } else {
                        networkType = com.bytedance.tea.crash.upload.b.b_2.MOBILE;
                    }
                } else {
                    networkType = com.bytedance.tea.crash.upload.b.b_2.NONE;
                }
            }
        } catch (Throwable e) {
        }

        String netType = "";
        try {
            switch (networkType) {
                case WIFI:
                    netType = "wifi";
                    break;
                case MOBILE_2G:
                    netType = "2g";
                    break;
                case MOBILE_3G:
                    netType = "3g";
                    break;
                case MOBILE_4G:
                    netType = "4g";
                    break;
                case MOBILE:
                    netType = "mobile";
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
        return netType;
    }

    // 数据上报日志
    public static void logInfocDebug(String message) {
        if (SdkHost.debug) {
            Log.d("infoc_log", message);
        }
    }

    /**
     * 判断外部（sdcard）存储卡是否已挂载
     */
    public static boolean isExternalStorageMounted() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The message is formatted even when debug logging is off, so a bad format string throws
     * IllegalFormatException regardless of the log level.
     */
    public static void logDebug(String format, Object... args) {
        String message = formatString(format, args);

        if (isLogEnabled(Log.DEBUG)) {
            Log.println(Log.DEBUG, "stetho", message);
        }
    }

    /**
     * WARN and ERROR always pass. Other levels depend on Log.isLoggable for the "stetho" tag,
     * which by default allows only INFO and above, so DEBUG output needs that tag's level raised
     * on the device.
     */
    public static boolean isLogEnabled(final int level) {
        return level == Log.WARN || level == Log.ERROR
                || Log.isLoggable("stetho", level);
    }

    public static void logWarningWithMessage(Throwable exception, String message) {
        if (isLogEnabled(Log.WARN)) {
            logWarningWithThrowable("stetho", message, exception);
        }
    }

    /**
     * Message and stack trace are joined by a newline and sent as one Log.println call, so they
     * appear under one tag and priority.
     */
    public static void logWarningWithThrowable(String tag, String message, Throwable throwable) {
        StringBuilder sb = new StringBuilder(message)
                .append('\n')
                .append(stackTraceToString(throwable));
        Log.println(Log.WARN, tag, sb.toString());
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        StringBuilder sb = new StringBuilder(message)
                .append('\n')
                .append(stackTraceToString(throwable));
        Log.println(Log.ERROR, tag, sb.toString());
    }

    /**
     * While another exception is already propagating, a failure in close is logged and dropped so
     * it does not replace the pending one. Otherwise the close exception propagates. A null
     * closeable is ignored.
     */
    public static void closeQuietly(@Nullable Closeable closeable, boolean hasPendingException) throws IOException {
        String message = "";
        if (closeable != null) {
            if (hasPendingException) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    if (isLogEnabled(Log.ERROR)) {
                        message = "Hiding IOException because another is pending";
                        logErrorWithThrowable("stetho", message, e);
                    }
                }
            } else {
                closeable.close();
            }
        }
    }

    /**
     * Lines are joined with their terminators removed, so a file holding "a\nb\n" reads as "ab".
     * FileReader uses the default charset. An empty or null path returns null, and a missing file
     * throws FileNotFoundException.
     */
    public static String readFileToString(String filePath) throws IOException {
        String ret = null;
        do {
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);

                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader(file));
                    StringBuilder builder = new StringBuilder();
                    String line = "";
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                    ret = builder.toString();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Throwable ignore) {
                        }
                    }
                }
            }
        } while (false);
        return ret;
    }

    /**
     * Snapshots the stack of every live thread into {"thread_all_count", "thread_stacks"}.
     * thread_all_count counts all threads, including those skipped below. A thread with an empty
     * stack is left out, while one with a null stack is kept without a "thread_stack" key. Any
     * exception makes the method return null.
     */
    @Nullable
    public static JSONObject buildThreadStacksJson(String excludeThreadName) {
        try {
            Map<Thread, StackTraceElement[]> mapThread = Thread.getAllStackTraces();
            JSONObject jsonObject = new JSONObject();
            if (null == mapThread) {
                return null;
            }
            jsonObject.put("thread_all_count", mapThread.size());

            JSONArray jsonArray = new JSONArray();

            for (Map.Entry<Thread, StackTraceElement[]> entry : mapThread.entrySet()) {
                JSONObject threadJsonObject = new JSONObject();
                Thread thread = entry.getKey();
                String threadName = thread.getName();

                boolean isIgnored = false;

                // A thread is ignored when its name equals or starts with any entry of
                // IgnoredThreadNames.names.
                if (IgnoredThreadNames.names.contains(threadName)) {
                    isIgnored = true;
                } else {
                    for (String preName : IgnoredThreadNames.names) {
                        if (!TextUtils.isEmpty(threadName) && threadName.startsWith(preName)) {
                            isIgnored = true;
                            break;
                        }
                    }
                }
                if (!isIgnored) {
                    // excludeThreadName is matched as equal, prefix or suffix, so "main" would
                    // also exclude a thread named "main-worker".
                    if (null != excludeThreadName && (excludeThreadName.equals(threadName) || threadName.startsWith(excludeThreadName) || threadName.endsWith(excludeThreadName))) {
                        continue;
                    }
                    threadJsonObject.put("thread_name", thread.getName() + "(" + thread.getId() + ")");

                    StackTraceElement[] stackTraceElements = entry.getValue();
                    boolean isAdd = true;
                    if (null != stackTraceElements) {
                        JSONArray stackArray = new JSONArray();
                        for (StackTraceElement stackTraceElement : stackTraceElements) {
                            // Frames are written as class.method(lineNumber) without the file
                            // name, e.g. java.lang.Thread.sleep(-2) for a native frame, since
                            // getLineNumber returns -2 there.
                            StringBuilder sb = new StringBuilder(stackTraceElement.getClassName()).append(".").append(stackTraceElement
                                    .getMethodName())
                                    .append("(").append(stackTraceElement
                                            .getLineNumber()).append(")");
                            stackArray.put(sb.toString());
                        }
                        threadJsonObject.put("thread_stack", stackArray);
                        isAdd = (stackArray.length() > 0);
                    }
                    if (isAdd) {
                        jsonArray.put(threadJsonObject);
                    }
                }

            }

            jsonObject.put("thread_stacks", jsonArray);
            return jsonObject;
        } catch (Throwable ignore) {
        }
        return null;
    }

    public static InputStream wrapResponseStream(
            NetworkPeerManager peer,
            String requestId,
            InputStream strm,
            OutputStream innerStm,
            String contentEncoding,
            ResponseHandler listener) throws IOException {
        // Only the exact lowercase values "gzip" and "deflate" are decoded. Any other value,
        // "GZIP" included, passes through unchanged after a warning. A null encoding adds no
        // wrapper at all.
        // stetho keeps its counting and gunzipping streams package-private, so its own
        // DecompressionHelper builds this tee.
        return DecompressionHelper.teeInputWithDecompression(
                peer, requestId, strm, innerStm, contentEncoding, listener);
    }

    /**
     * The text goes to logcat under "CLog" and is also sent as a Console.messageAdded notification
     * to every peer connected to the ChromePeerManager.
     */
    public static void logConsoleMessage(
            ChromePeerManager peer,
            Console.MessageLevel level,
            Console.MessageSource source,
            String text) {
        Log.println(Log.DEBUG, "CLog", text);

        Console.ConsoleMessage message = new Console.ConsoleMessage();
        message.level = level;
        message.source = source;
        message.text = text;
        Console.MessageAddedRequest messageAdded = new Console.MessageAddedRequest();
        messageAdded.message = message;
        peer.sendNotificationToPeers("Console.messageAdded", messageAdded);
    }

    /**
     * These three npth helpers log only while NpthConfig.settings.debug is true; the error and
     * warning forms log a fixed message together with the throwable.
     */
    public static void logNpthInfo(final String msg) {
        if (NpthConfig.settings.debug) {
            Log.i("npth", msg);
        }
    }

    public static void logNpthError(Throwable e) {
        if (NpthConfig.settings.debug) {
            Log.e("npth", "NPTH Catch Error", e);
        }
    }

    public static void logNpthWarning(Throwable e) {
        if (NpthConfig.settings.debug) {
            Log.w("npth", "NPTH Catch Error", e);
        }
    }

    public static void logWarning(String message) {
        if (isLogEnabled(Log.WARN)) {
            Log.println(Log.WARN, "stetho", message);
        }
    }

    /**
     * The argument is a file path, read whole by readFileToString. dump_file is read but its value
     * is discarded, and encrypt defaults to false. Any failure, such as a missing file or bad
     * JSON, returns null.
     */
    public static UploadRequest readUploadRequest(String uploadJson) {
        try {
            String jsonStr = CommonUtils.readFileToString(uploadJson);
            JSONObject jsonObject = new JSONObject(jsonStr);

            UploadRequest request = new UploadRequest();
            request.url = jsonObject.optString("url");
            request.body = jsonObject.optJSONObject("body");
            jsonObject.optString("dump_file");
            request.encrypt = jsonObject.optBoolean("encrypt", false);

            return request;
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * Stores url, body, an empty dump_file and encrypt as one JSON object and overwrites the file.
     * The path is returned even when writing failed, because errors are only printed. A null body
     * leaves no "body" key, since JSONObject.put with null removes the mapping, and
     * readUploadRequest then reads a null body.
     */
    public static String writeUploadRequest(File dir, String fileName, String url, JSONObject body, boolean encrypt) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", url);
            jsonObject.put("body", body);
            jsonObject.put("dump_file", "");
            jsonObject.put("encrypt", encrypt);
            writeStringToFile(file, jsonObject.toString(), false);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * Passes no explicit format, so the calendar year decides between the short and the long form.
     */
    public static String formatDate(long timeMillis) {
        return formatDateTime(timeMillis, (SimpleDateFormat) null);
    }

    /**
     * On API 24 and up the pattern letters "yMMMd" and the locale are passed to r.a. Earlier
     * versions use the locale's MEDIUM date format with the time zone from r.d().
     */
    public static String formatLongDate(long timeMillis, final Locale locale) {
        String ret = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Date date = new Date(timeMillis);
            ret = r.a("yMMMd", locale).format(date);
        } else {
            DateFormat df = DateFormat
                    .getDateInstance(DateFormat.MEDIUM, locale);
            df.setTimeZone(r.d());
            Date date = new Date(timeMillis);
            ret = df.format(date);
        }

        return ret;
    }

    public static String formatShortDate(long timeMillis, final Locale locale) {
        String ret = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Date date = new Date(timeMillis);
            ret = r.a("MMMd", locale).format(date);
        } else {
            // We don't want the year component, so the year is cut out of the MEDIUM pattern.
            DateFormat df = DateFormat
                    .getDateInstance(DateFormat.MEDIUM, locale);
            df.setTimeZone(r.d());
            Date date = new Date(timeMillis);
            SimpleDateFormat sdf = (SimpleDateFormat) df;

            // This algorithm finds the first separator before the year.
            String pattern = sdf.toPattern();
            int startOfYear = r.a(pattern, "yY", 1, 0);
            // When the year index reported for the pattern is at or past its end, the MEDIUM
            // pattern is applied unchanged.
            if (startOfYear < pattern.length()) {
                int limit = r.a(pattern, "EMd", 1, startOfYear);
                // Find a separator char preceding the year.
                String shortFormat = "EMd";
                if (limit < pattern.length()) {
                    shortFormat = "EMd,";
                }
                int startOfSeparator = r.a(pattern, shortFormat, -1, startOfYear);
                String separator = pattern.substring(startOfSeparator + 1, limit);
                // String.replace swaps every occurrence of the separator text, not only the one
                // before the year, and trim drops the spaces left at either end.
                pattern = pattern.replace(separator, " ").trim();
            }
            sdf.applyPattern(pattern);

            ret = sdf.format(date);
        }
        return ret;
    }

    /**
     * 把时间转换成一致的格式，便于理解。
     *
     * <p>
     * 同一年内的时间戳，会提供月和日的短格式。
     *
     * <p>
     * 不同年的时间戳，会以带年份的格式显示。
     *
     * @param timeMillis  Time in UTC.
     * @param longDateSdf if not null, this is used directly
     * @return 返回格式化后的时间; not null
     */
    public static String formatDateTime(long timeMillis, @Nullable SimpleDateFormat longDateSdf) {
        // Only the YEAR fields of the r.e() and r.f() calendars are compared. Example: with now in
        // year N, a timestamp in year N goes to formatShortDate and one in N−1 to formatLongDate,
        // both in the default locale. A given longDateSdf skips that comparison and formats with
        // its own zone.
        String ret = "";

        final Calendar now = r.e();
        final Calendar date = r.f();
        date.setTimeInMillis(timeMillis);

        if (longDateSdf != null) {
            ret = longDateSdf.format(new Date(timeMillis));
        } else if (now.get(Calendar.YEAR) == date.get(Calendar.YEAR)) {
            ret = formatShortDate(timeMillis, Locale.getDefault());
        } else {
            ret = formatLongDate(timeMillis, Locale.getDefault());
        }

        return ret;
    }

    /**
     * Resolved under getInternalFilesPath, so it becomes /sdcard/CrashLogJava when the files
     * directory cannot be found.
     */
    public static File getCrashLogDir(@NonNull Context context) {
        return new File(getInternalFilesPath(context), "CrashLogJava");
    }

    /**
     * Entries are joined as key=value with "&" and no URL encoding, in the ContentValues iteration
     * order; a null value appears as "key=null".
     */
    public static String valuesToQuery(ContentValues values) {
        String ret = "";
        do {
            if (null == values.valueSet()) {
                break;
            }
            ArrayList<String> list = new ArrayList<String>();
            for (Map.Entry entry : values.valueSet()) {
                StringBuilder sb = new StringBuilder((String) entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
                list.add(sb.toString());
            }
            ret = TextUtils.join("&", list);
        } while (false);
        return ret;
    }

    /**
     * Never returns normally: an Error or RuntimeException is rethrown as it is, and any other
     * throwable is wrapped in a new RuntimeException. The return type lets callers write throw
     * toRuntimeException(t) so the compiler sees that path end.
     */
    public static RuntimeException toRuntimeException(Throwable throwable) {
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        if (!(throwable instanceof RuntimeException)) {
            throw new RuntimeException(throwable);
        }
        throw (RuntimeException) throwable;
    }

    @ColorInt
    public static int getThemeColor(@NonNull Context context, @AttrRes int attr, @ColorInt int defValue) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attr);
        return typedValue != null ? typedValue.data : defValue;
    }

    @ColorInt
    public static int getThemeColorForView(@NonNull View view, @AttrRes int attr) {
        return MaterialAttributes.resolveOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    @ColorInt
    public static int blendColors(@ColorInt int back, @ColorInt int front, @FloatRange(from = 0.0f, to = 1.0f) float ratio) {
        front = ColorUtils.setAlphaComponent(front, Math.round(Color.alpha(front) * ratio));
        return ColorUtils.compositeColors(front, back);
    }

    public static void playAnimatorsTogether(@NonNull AnimatorSet animatorSet, @NonNull List<Animator> animatorList) {
        // The longest end time is startDelay plus duration over all animators: (delay 100,
        // duration 300) and (0, 350) give 400. The placeholder is inserted at index 0 of
        // animatorList itself, so the caller's list must be mutable and grows by one.
        long totalDuration = 0;
        int count = animatorList.size();
        int idx = 0;
        Animator animator;
        while(idx < count) {
            animator = animatorList.get(idx);
            long duration = Math.max(totalDuration,
                    animator.getStartDelay() + animator.getDuration());
            totalDuration = duration;
            ++idx;
        }

        // 占位动画，让整组动画持续到最长的那一个结束
        animator = (Animator)ValueAnimator.ofInt(new int[]{0, 0});
        animator.setDuration(totalDuration);
        animatorList.add(0, animator);
        animatorSet.playTogether(animatorList);
    }

    /**
     * Plays the widget's CIRCULAR_REVEAL property animation toward the target circle together with
     * the framework circular reveal, which starts at the widget's current reveal radius. The
     * widget is cast to View, and the centers are truncated to int for the framework call. Without
     * a RevealInfo it throws IllegalStateException.
     */
    @NonNull
    public static Animator createRevealAnimator
            (@NonNull CircularRevealWidget
                     view, float centerX, float centerY, float endRadius) {
        ObjectAnimator circularRevealAnimator = ObjectAnimator.ofObject(view, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                new CircularRevealWidget.RevealInfo[]{new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius)});
        CircularRevealWidget.RevealInfo revealInfo = view.getRevealInfo();
        if (revealInfo != null) {
            float startRadius = revealInfo.radius;
            Animator viewRevealAnimator = ViewAnimationUtils.createCircularReveal((View) view, (int) centerX, (int) centerY, startRadius, endRadius);
            AnimatorSet indeterminateAnimator = new AnimatorSet();
            indeterminateAnimator.playTogether(circularRevealAnimator, viewRevealAnimator);
            return indeterminateAnimator;
        } else {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
    }

    /**
     * Every attribute is optional (requireAll = false). Unset Boolean and Float attributes arrive
     * as null, and the areEqual checks against true treat null as off.
     */
    @BindingAdapter(requireAll = false, value = {"imageUrl", "circle", "cornerRounded", "centerCrop", "placeDrawable", "errorDrawable"})
    public static final void bindImageUrl(ImageView view, @Nullable String imageUrl, Boolean circle, Float
            cornerRounded, Boolean centerCrop, Drawable placeDrawable, Drawable errorDrawable) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        DrawableTypeRequest<String> request = Glide.with(view.getContext()).from(String.class);
        request.load(imageUrl);
        Boolean enabled = true;
        // Corner rounding applies only for a radius above 0. The options are applied together, in
        // this order: corners, center crop, circle.
        ArrayList<BitmapTransformation> transformations = new ArrayList<>();
        if (cornerRounded != null && cornerRounded > 0) {
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            transformations.add(new RoundedCornersTransform(context, cornerRounded));
        }

        if (placeDrawable != null) {
            request.placeholder(placeDrawable);
        }

        if (errorDrawable != null) {
            request.error(errorDrawable);
        }

        if (Intrinsics.areEqual(centerCrop, enabled)) {
            Context context = view.getContext();
            transformations.add(new CenterCrop(context));
        }

        if (Intrinsics.areEqual(circle, enabled)) {
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            transformations.add(new BitmapCropTransform(context));
        }

        // one call: each transform call replaces the transformations of the one before
        if (!transformations.isEmpty()) {
            request.transform(transformations.toArray(new BitmapTransformation[0]));
        }

        request.into(view);
    }

    /**
     * Both attributes are required. When radius is null nothing is loaded, so the view keeps
     * whatever image it had. Otherwise the image is center-cropped and then corner-rounded, with
     * common_ic_fold passed to ImageLoader.
     */
    @BindingAdapter({"thumbnail", "thumbnailRadius"})
    public static final void bindThumbnail(ImageView view, String path, Float radius) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        if (radius != null) {
            ScaleType type = ScaleType.NONE;
            BitmapTransformation[] transformations = new BitmapTransformation[2];
            Context context = view.getContext();
            transformations[0] = new CenterCrop(context);
            Context viewContext = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(viewContext, "view.context");
            transformations[1] = new RoundedCornersTransform(viewContext, radius);
            ImageLoader.loadImage(path, view, type, R.drawable.common_ic_fold, 0, transformations);
        }
    }

    /**
     * When isThrottleFirst is not set in the layout, the primitive default false is passed, so the
     * else branch is taken.
     */
    @BindingAdapter(requireAll = false, value = {"onClickCommand", "isThrottleFirst"})
    public static final void bindOnClickCommand(View view, @Nullable ClickCommand<View> clickCommand, boolean isThrottleFirst) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        if (isThrottleFirst) {
            // The listener drops a click within 1000 ms of the previous throttled click.
            view.setOnClickListener(new TaskClickListener(0, clickCommand));
        } else {
            View.OnClickListener itemClickListener = new TaskClickListener(1, clickCommand);
            view.setOnClickListener(itemClickListener);
        }

    }

    @BindingAdapter("android:background")
    public static final void setViewBackgroundRes(View view, int resId) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.setBackgroundResource(resId);
    }

    /**
     * The float is truncated to whole pixels, so 12.9 becomes 12. Only these four LayoutParams
     * types are handled, and any other type leaves the margin unchanged. requestLayout is not
     * called here, so the new margin applies when the view is next laid out.
     */
    @BindingAdapter({"android:layout_marginTop"})
    public static final void setTopMargin(View view, float topMargin) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).topMargin = (int) topMargin;
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).topMargin = (int) topMargin;
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).topMargin = (int) topMargin;
        } else if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) layoutParams).topMargin = (int) topMargin;
        }
    }

    @BindingAdapter({"isGone"})
    public static final void setViewGone(View view, boolean isGone) {
        // 8 and 0 are View.GONE and View.VISIBLE. GONE removes the view from layout, unlike
        // setViewVisible, which uses INVISIBLE (4) and keeps the view's space.
        int visibility = 8;
        Intrinsics.checkParameterIsNotNull(view, "view");
        if (!isGone) {
            visibility = 0;
        }

        view.setVisibility(visibility);
    }

    @BindingAdapter(
            requireAll = false,
            value = {"isVisible"}
    )
    public static final void setViewVisible(View view, boolean isVisible) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        if (isVisible) {
            view.setVisibility(0);
        } else {
            view.setVisibility(4);
        }

    }

    @BindingAdapter("textColor")
    public static final void setTextColorRes(TextView textView, int id) {
        // id must be a color resource id, not a color int. Resources.getColor(int) resolves it
        // without theme attributes.
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        Context context = textView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "textView.context");
        textView.setTextColor(context.getResources().getColor(id));
    }

    public static final WebParams buildWebParams(Function1<? super ModuleState, Unit> block) {
        // block fills a fresh ModuleState before anything is read; the fourth WebParams argument
        // is always null here.
        Intrinsics.checkParameterIsNotNull(block, "block");
        ModuleState moduleState = new ModuleState();
        block.invoke(moduleState);
        String url = moduleState.getUrl();
        // A null url becomes "". title and source are passed through as set by block.
        if (url == null) {
            url = "";
        }

        return new WebParams(url, moduleState.getTitle(), moduleState.getSource(), null);
    }

    public static final void showConfirmDialog(Context context, String tips, Function0<Unit> callback) {
        // The cancel action gets a DismissDialogListener and the confirm action gets a
        // DismissDialogCallback wrapping callback. The title and button labels come from string
        // resources.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(tips, "tips");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(context.getString(R.string.common_tip));
        dialog.setMessage((CharSequence) tips);
        dialog.addAction(context.getString(R.string.common_cancel), ActionType.NEGATIVE, new DismissDialogListener());
        dialog.addAction(context.getString(R.string.common_confirm), ActionType.POSITIVE, new DismissDialogCallback(callback));
        dialog.create().show();
    }

    /**
     * Returns the top element without removing it, or null when the stack is empty instead of
     * throwing EmptyStackException. A null element on top looks the same as an empty stack.
     */
    public static final Object peekOrNull(Stack stack) {
        return stack.empty() ? null : stack.peek();
    }

    public static void showLoginDialogDefault(Activity activity,
                                              Function1 callback, int flags) {
        // Bit 0 of flags means callback was not supplied, so it is replaced by null: flags 1 gives
        // a null callback, flags 0 passes it on unchanged.
        if ((flags & 1) != 0) {
            callback = null;
        }

        showLoginDialog(activity, callback);
    }

    @SuppressLint("InflateParams")
    public static final void showLoginDialog(final Activity activity,
                                             Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(activity, "$this$showLoginDialog");
        // No dialog is built for an activity that is already finishing.
        if (!activity.isFinishing()) {
            AlertDialog dialog = (new AlertDialog.Builder((Context) activity)).create();
            Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog\n        .Bui\u2026r(this)\n        .create()");
            View view = LayoutInflater.from((Context) activity).inflate(R.layout.common_login_dialog, (ViewGroup) null, false);
            ((ImageButton) view.findViewById(R.id.login_dialog_close)).setOnClickListener(new DismissClickListener(dialog));
            ((ImageView) view.findViewById(R.id.login_dialog_wechat)).setOnClickListener(new LoginClickListener(dialog, callback));
            ((TextView) view.findViewById(R.id.login_dialog_others)).setOnClickListener(new LoginLauncher(activity, dialog));

            dialog.setView(view);
            Window window =
                    dialog.getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                // background shows.
                window.setBackgroundDrawable((Drawable) (new ColorDrawable(0)));
            }

            dialog.show();

            // The window is fetched again after show() and sized then: width 300 dp converted to
            // pixels, height -2, which is WRAP_CONTENT.
            window = dialog.getWindow();
            if (window != null) {
                window.setLayout(DensityUtil.Companion.dpToPx(300.0f), -2);
            }
        }

    }

    @NonNull
    public static String getStackTraceString(@NonNull Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        try {
            // 异常链中有 StackOverflowError 时只打印有限的行数
            boolean hasStackOverflow = false;
            // Walks at most the first 22 throwables of the cause chain, the original and 21
            // causes, because depth is checked after the instanceof test. A StackOverflowError
            // deeper than that is missed and the full trace prints. The limit also ends the walk
            // on a cyclic cause chain. Any exception while printing gives "".
            int depth = 0;
            Throwable cause = throwable;
            while (cause != null) {
                if (cause instanceof StackOverflowError) {
                    hasStackOverflow = true;
                    break;
                }
                if (depth > 20) {
                    break;
                }
                cause = cause.getCause();
                depth++;
            }
            if (hasStackOverflow) {
                printStackTraceLimited(throwable, printWriter);
            } else {
                throwable.printStackTrace(printWriter);
            }
            return stringWriter.toString();
        } catch (Exception e) {
            return "";
        } finally {
            printWriter.close();
        }
    }

    /**
     * Follows the order of Throwable.printStackTrace but caps the top-level trace: frames are
     * printed while count is 0 to 256, 257 lines, then one skip line. Example: 1000 frames give
     * 257 "at" lines and "\t... skip 743 lines". Null arguments print nothing.
     */
    public static void printStackTraceLimited(Throwable throwable, PrintWriter writer) {
        if (throwable != null && writer != null) {
            WrappedPrintWriter wrapper = new WrappedPrintWriter(writer);
            // The identity-based set marks every throwable already printed, so a cause or
            // suppressed cycle prints a CIRCULAR REFERENCE line instead of recursing forever.
            Set<Throwable> dejaVu = Collections.newSetFromMap(new IdentityHashMap<Throwable, Boolean>());
            dejaVu.add(throwable);
            // Locking the writer keeps lines printed by other threads from mixing into this trace.
            synchronized (wrapper.printWriter) {
                wrapper.printWriter.println(throwable);
                StackTraceElement[] stackTrace = throwable.getStackTrace();
                int count = 0;
                for (StackTraceElement element : stackTrace) {
                    if (count > 256) {
                        String line = "\t... skip " + (stackTrace.length - count) + " lines";
                        wrapper.printWriter.println((Object) line);
                        break;
                    }
                    String line = "\tat " + element;
                    wrapper.printWriter.println((Object) line);
                    count++;
                }
                Throwable[] suppressed = throwable.getSuppressed();
                for (Throwable suppressedThrowable : suppressed) {
                    printEnclosedStackTrace(suppressedThrowable, wrapper, stackTrace, "Suppressed: ", "\t", dejaVu);
                }
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    printEnclosedStackTrace(cause, wrapper, stackTrace, "Caused by: ", "", dejaVu);
                }
            }
        }
    }

    /**
     * Only the first 256 frames of each trace, and of the enclosing one, are compared and printed.
     * Example: a cause with 10 frames whose last 4 equal the enclosing trace's last 4 prints 6
     * "at" lines and "... 4 more". Suppressed exceptions get one more tab of indent; causes keep
     * the current prefix.
     */
    public static void printEnclosedStackTrace(Throwable throwable, WrappedPrintWriter wrapper, StackTraceElement[] enclosingTrace,
                                               String caption, String prefix, Set<Throwable> dejaVu) {
        if (dejaVu.contains(throwable)) {
            String line = "\t[CIRCULAR REFERENCE:" + throwable + "]";
            wrapper.printWriter.println((Object) line);
        } else {
            dejaVu.add(throwable);
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            int traceLimit = Math.min(stackTrace.length, 256);
            int enclosingLimit = Math.min(enclosingTrace.length, 256);
            int lastIndex = traceLimit - 1;
            int enclosingIndex = enclosingLimit - 1;
            int index;
            // 跳过与外层异常相同的栈帧
            for (index = lastIndex; index >= 0 && enclosingIndex >= 0 && stackTrace[index].equals(enclosingTrace[enclosingIndex]); index--, enclosingIndex--) {
            }
            int framesInCommon = lastIndex - index;
            String header = prefix + caption + throwable;
            wrapper.printWriter.println((Object) header);
            for (int i = 0; i <= index; i++) {
                String line = prefix + "\tat " + stackTrace[i];
                wrapper.printWriter.println((Object) line);
            }
            // Frames beyond the 256 cap are reported only as a count, e.g. 300 frames give "\t...
            // skip 44 lines".
            if (traceLimit < stackTrace.length) {
                String line = "\t... skip " + (stackTrace.length - traceLimit) + " lines";
                wrapper.printWriter.println((Object) line);
            }
            if (framesInCommon != 0) {
                String line = prefix + "\t... " + framesInCommon + " more";
                wrapper.printWriter.println((Object) line);
            }
            Throwable[] suppressed = throwable.getSuppressed();
            for (Throwable suppressedThrowable : suppressed) {
                printEnclosedStackTrace(suppressedThrowable, wrapper, stackTrace, "Suppressed: ", prefix + "\t", dejaVu);
            }
            Throwable cause = throwable.getCause();
            if (cause != null) {
                printEnclosedStackTrace(cause, wrapper, stackTrace, "Caused by: ", prefix, dejaVu);
            }
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so a checked exception leaves the method
     * without being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
