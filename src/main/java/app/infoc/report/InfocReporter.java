/*
 * Encodes report records with the native encoder and either sends them at once or writes them to
 * cache files that a later flush hands on for upload. The static init fills the SdkHost singleton,
 * routes values inserted through InfocClient onto ServiceReporter's queue as tasks, and starts an
 * InitThread. That thread decides the static enabled and reportAllowed flags, then registers the
 * sender's receivers and a repeating alarm. The lazily built instance fills its config, its sender
 * and the TaskResult singleton in init, and reportInternal refuses every record until enabled is
 * true and all of those are set. Realtime records go straight to the network, while cached ones
 * are written as .ich files and every tenth one triggers flush.
 */
package app.infoc.report;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.RemoteException;
import android.util.Log;

import com.cm.base.infoc.InfocNative;

import app.common.util.CommonUtils;
import app.infoc.report.core.TaskResult;
import infoc.core.InfocClient;
import infoc.loader.CommonBase;
import infoc.loader.InfocInitializer;
import infoc.loader.RandomHolder;
import infoc.loader.SdkPreferences;
import app.infoc.report.task.RemoteService;
import app.infoc.report.util.Registry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.security.GeneralSecurityException;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Entry point of reporting in InfoC. It holds the sender and the config
 * used to encode records and either post them at once or cache them on disk.
 */
public class InfocReporter {

    /**
     * Application context; when it is null the constructor skips init, so the instance stays
     * inactive and reportInternal returns false for every record.
     */
    public Context context = null;

    /**
     * Absolute path of the SDK directory, passed as the file path when encoding; null after a
     * failed init.
     */
    public String cacheDir = null;

    /**
     * SdkHost's productKey with a trailing separator, passed as the private data when encoding; it
     * is refreshed whenever SdkHost flags the key as changed.
     */
    public String configKey = null;

    public int productId = 0;

    /**
     * Cleared when init fails or yields no config key; while it is false, reportInternal rejects
     * records and flush returns at once.
     */
    public boolean active = true;

    public ReportSender sender = null;

    public ReportConfig config = null;

    public static InfocReporter instance;

    /**
     * Counts cached (non-realtime) records since the last forced flush; read and written only
     * under countLock.
     */
    public int pendingCount = 0;

    public Object countLock = new Object();

    /**
     * Written only by InitThread while it holds runLock; volatile so that threads polling in
     * waitForReady see the change.
     */
    public volatile static boolean enabled = false;

    /**
     * Re-read from the isAllowedReportInfo preference each time InitThread runs; when false,
     * non-realtime records are dropped but still reported as accepted, and flush does nothing.
     */
    public static boolean reportAllowed = true;

    public static int initRetryCount = 0;
    /**
     * Guards both the creation of instance and the configKey refresh in getInstance.
     */
    public static Object instanceLock = new Object();

    /**
     * The report server; set before init.
     */
    public static String serverUrl = null;

    /**
     * Sets reporting up in this process: the host, the public table and its data, the tables of
     * the periodic reports and the server, and hands the records inserted through InfocService
     * (InfocClient's "table", "data" and "realtime" values) to ServiceReporter's queue. The
     * reporter itself gets ready on a thread of its own.
     */
    public static void init(Application application, String publicTable, String publicData,
                            String activeTable, String serviceTable) {
        SdkHost sdkHost = SdkHost.getInstance();
        sdkHost.application = application;
        sdkHost.context = application.getApplicationContext();
        sdkHost.publicKey = publicTable;
        // publicData is stored both as productKey, which becomes the instance's configKey, and as
        // commonParams, the private data used for cube tables.
        sdkHost.productKey = publicData;
        sdkHost.commonParams = publicData;
        sdkHost.defaultTable = activeTable;
        sdkHost.serviceTable = serviceTable;
        sdkHost.serverUrl = serverUrl;
        sdkHost.init();
        if (CommonBase.instance == null) {
            CommonBase.instance = new CommonBase();
        }
        // Each inserted row becomes one task. A row missing its table or data is rejected with 0;
        // otherwise it is queued and 1 is returned. A true realtime value gives type 4, which
        // ServiceReporter reports at once, while false or absent gives type 1, which is cached to
        // disk.
        sdkHost.setInserter(values -> {
            String tableName = values.getAsString(InfocClient.KEY_TABLE);
            String data = values.getAsString(InfocClient.KEY_DATA);
            Boolean realtime = values.getAsBoolean(InfocClient.KEY_REALTIME);
            if (tableName == null || data == null) {
                return 0;
            }
            ServiceReporter reporter = ServiceReporter.getInstance();
            ServiceReporter.ReportParams rp = reporter.new ReportParams();
            rp.tableName = tableName;
            rp.data = data;
            ReportTask task = new ReportTask();
            task.type = realtime != null && realtime ? 4 : 1;
            task.payload = rp;
            reporter.queue.enqueue(task);
            return 1;
        });
        // Readiness is worked out off the caller's thread; tasks queued before it finishes wait in
        // ServiceReporter's handler through waitForReady.
        new InitThread(false).start();
    }

    public static InfocReporter getInstance() {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new InfocReporter(CommonBase.getInstance().getApplication());
            }
            // Because time is fixed at 0, the time test holds for any current clock value.
            // configKey is therefore re-read from SdkHost's productKey on each of the first six
            // calls made while it is set, and never after that.
            if (instance.configKey != null) {
                long    time = 0;
                // 增加重试机制
                if (time + initRetryCount * 5 * 1000 < System.currentTimeMillis() && initRetryCount < 6) {
                    initRetryCount++;
                    instance.configKey = CommonUtils.ensureTrailingSeparator(SdkHost.getInstance().productKey);

                }
            }

            return instance;
        }
    }

    /**
     * @return True, if ready; False, if it did not become ready in time.
     */
    public synchronized static boolean waitForReady() {
        // Fast path once an InitThread has enabled reporting.
        if (enabled) {
            return enabled;
        }
        // run() is called directly, so the checks execute on the calling thread, which blocks
        // while another InitThread holds runLock.
        InitThread t = new InitThread(false);
        t.run();

        // Polls enabled every 200 ms. retryCount is tested after each sleep, so up to eleven
        // sleeps (about 2.2 s) pass before giving up; an interrupt sets it to 0, ending the wait
        // after that sleep.
        int retryCount = 10;
        while (true) {
            boolean ready = enabled;
            if (ready) {
                // Makes sure the instance exists before the caller uses it.
                InfocReporter.getInstance();
                return true;
            } else {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    retryCount = 0;
                }
                if (retryCount-- <= 0) {
                    return ready;
                }
            }
        }
    }

    public InfocReporter(Context context) {
        super();
        new Registry<>();
        this.context = context;
        if (this.context != null) {
            init();
        }
    }
    /**
     * Encodes one record through InfocNative. Any exception is printed and turned into a null
     * result, which reportInternal treats as a format error.
     */
    public final byte[] getData(String mTableName, String data, String mDataPublic,String
            mDataPrivate, int mProductId, String mFilePath) {
        byte[] bytes = null;
        try {
            if (SdkHost.debug) {
                Log.d("infoc_log", "reportData:  ====  \nPID:" + android.os.Process.myPid() + "  TID:" + android.os
                        .Process.myTid() + "  Thread ID:" + Thread.currentThread().getId() + " \ntableName:" +
                        mTableName + " \ndataString:" + data + " \nmDataPublic:" + mDataPrivate + " \nmProductId:" +
                        "" + mProductId + " \nmFilePath:" + mFilePath);
            }
            bytes = InfocNative.a(mTableName, data, mDataPublic, mDataPrivate, mProductId, mFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Builds the config and sender, then copies the product id, product type, cache dir and config
     * key into the TaskResult singleton so it holds the same settings as this instance.
     */
    public final synchronized void init() {

        try {
            cacheDir = CommonBase.getInstance().getSdkDir().getAbsolutePath();
            configKey = CommonUtils.ensureTrailingSeparator(SdkHost.getInstance().productKey);
            config = new ReportConfig();
            sender = new ReportSender(context, config);
            productId = config.getProductId();
            // The product type doubles as the sender's retry limit.
            int retryLimit = config.getProductType();
            sender.retryLimit = retryLimit;
            TaskResult taskResult = TaskResult.getInstance();
            taskResult.config = config;
            taskResult.productId = productId;
            taskResult.productType = retryLimit;
            taskResult.cacheDir = cacheDir;
            taskResult.configKey = configKey;

            // A null key leaves this instance inactive and, through the static sendEnabled flag,
            // turns off sending for every ReportSender.
            if (null == configKey) {
                active = false;
                if (sender != null) {
                    ReportSender.sendEnabled = false;
                }
            }
        } catch (Exception e) {
            // On any failure the state is reset together with TaskResult, whose productId becomes
            // -1, so reportInternal's null checks reject every later record.
            e.printStackTrace();
            cacheDir = null;
            TaskResult taskResult = TaskResult.getInstance();
            taskResult.config = null;
            taskResult.productId = -1;
            taskResult.productType = 0;
            taskResult.cacheDir = null;
            taskResult.configKey = null;
            configKey = null;
            config = null;
            sender = null;
            productId = 0;
            active = false;
        }
    }

    /**
     * Sends unencrypted and without a listener; realtime picks between sending now and the disk
     * cache.
     */
    public final boolean report(String tableName, String data, boolean realtime) {
        return reportInternal(tableName, data, realtime, false, null);
    }

    /**
     * Returns false when the reporter is not ready, the record already carries a sessionid, or
     * encoding fails. It returns true once the record is encoded and then sent, cached, or dropped
     * for lack of network or permission.
     */
    public boolean reportInternal(String tableName, String data, boolean realtime, boolean encrypted, ReportListener listener) {
        if (!enabled) {
            return false;
        }

        if (!active || cacheDir == null || configKey == null || config == null || sender==null) {
            return false;
        }
        // Non-realtime records are dropped while reporting is not allowed, yet the caller still
        // sees true; realtime records still go out.
        if (!reportAllowed && !realtime) {
            return true;
        }

        byte[] buf = null;
        SdkHost sdkHost = SdkHost.getInstance();
        if (SdkHost.debug) {
            Log.d("infoc_log", "tableName: " + tableName + " dataString: " + data + "  \nPID:" + android.os.Process
                    .myPid() + "  TID:" + android.os.Process.myTid() + "  Thread ID:" +
                    Thread.currentThread().getId());
        }
        // Picks up a changed product key before encoding, so this record already uses the new key.
        if (sdkHost.productKeyChanged) {
            configKey = CommonUtils.ensureTrailingSeparator(sdkHost.productKey);
            sdkHost.productKeyChanged = false;
        }
        // Cube tables use their own public table name, SdkHost's commonParams, product id 267 and
        // a "cube" subfolder of the cache directory, and get no session id.
        if (tableName.startsWith("cmbase_cube_")) {
            String mFilePath = cacheDir + File.separatorChar + "cube";
            buf = getData(tableName, data, "cmbase_public", sdkHost.commonParams, 267, mFilePath);
        } else {
            // The session id is appended below, so a caller's own sessionid field is refused:
            // debug builds throw to expose it, and release builds drop the record.
            if (data.contains("sessionid=")) {
                if (SdkHost.debug) {
                    throw new NullPointerException("no need sessionid .table name: " + tableName + ": " + data);
                }
                return false;
            }

            // Example: data "a=1" with session id 42 is encoded as "a=1&sessionid=42"; if that
            // returns null, the record is encoded once more without the session id.
            buf = getData(tableName, data + "&sessionid=" + sdkHost.sessionId, sdkHost.publicKey, configKey,
                    productId, cacheDir);
            if (buf == null) {
                buf = getData(tableName, data, sdkHost.publicKey, configKey, productId, cacheDir);
            }
        }

        if (buf == null) {
            if (SdkHost.debug) {
                Log.d("infoc_log", "getData return null " + data);
            }

            // in debug or test mode a malformed record fails loudly
            if (SdkHost.debug || new File("/sdcard/__test_infoc__").exists()) {
                throw new NullPointerException("infoc data format error, see logcat " +
                        "for more details. table name: " + tableName + ": " + data);
            } else {
                return false;
            }
        }
        if (realtime) {
            // This flag picks the transport below: true goes over the socket, false is posted over
            // HTTP.
            boolean encrypt = false;
            if (encrypted) {
                try {
                    SdkHost.Crypto.Holder cryptoHolder = null;
                    buf = cryptoHolder.cipher.encrypt(buf);
                    encrypt = encrypted;
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            } else {
                encrypt = encrypted;
            }

            Context senderContext = sender.context;
            if (senderContext != null) {
                // Without a connection, the record is cached offline only if the sender allows it;
                // otherwise it is dropped and true is still returned.
                if (CommonUtils.isNetworkConnected(senderContext)) {
                    ReportPacket packet = new ReportPacket();
                    packet.data = buf;
                    packet.tableName = tableName;
                    packet.realtime = realtime;
                    packet.encrypted = encrypt;
                    packet.sendTime = 0L;
                    packet.listener = listener;
                    if (realtime) {
                        if (SdkHost.debug) {
                            Log.d("infoc_log", "Post data via network.");
                        }
                        if (encrypt) {
                            ReportClient client = sender.client;
                            String host = sender.serverConfig.getSocketHost();
                            ResponseHandler handler = sender.responseHandler;
                            if (SdkHost.debug) {
                                Log.d("infoc_log", "Post data on Socket" + host + ":6508");
                            }
                            // Encrypted packets go to the sender's socket host on 6508. They run
                            // on the client's executor when it has one, and on a new thread
                            // otherwise.
                            Thread thread = client.new SocketSendThread(packet, host, 6508, handler);
                            ThreadPoolExecutor executor = client.executor;
                            if (executor == null) {
                                thread.start();
                            } else {
                                executor.submit(thread);
                            }
                        } else {
                            // Plain packets are posted to the sender's post URL; responses reach
                            // the same handler as on the socket path.
                            sender.client.post(packet, sender.serverConfig.getPostUrl(), sender.responseHandler);
                        }
                    } else if (CommonUtils.isWifiConnected(sender.context)) {
                        if (SdkHost.debug) {
                            Log.d("infoc_log", "Post data via Wifi.");
                        }
                        sender.client.post(packet, sender.serverConfig.getPostUrl(), sender.responseHandler);
                    }
                } else if (sender.offlineCacheEnabled && realtime) {
                    sender.cacheOffline(buf, tableName, realtime, encrypt);
                }
            }

        } else {
            String filePath = CommonBase.getInstance().getSdkDir().getAbsolutePath();
            int length = 0;
            // These saved bytes are the header for this key and product; their length is cut from
            // the front of the record so each .ich file holds only what follows.
            byte[] hl = CacheFiles.readSavedBytes(sender.context, configKey, productId, filePath);
            if (hl != null) {
                length = hl.length;
            }
            String outputPath = null;
            File outDirFile = null;

            if (realtime) {
                outDirFile = CacheFiles.getUploadDir(sender.context);
            } else {
                outDirFile = CacheFiles.getRetryDir(sender.context);
            }
            if (null != outDirFile) {
                outputPath = outDirFile.getAbsolutePath();
                // Example: a 120-byte record with a 20-byte header writes 100 bytes. A header as
                // long as the record or longer writes no file.
                if (length < 0 || length > buf.length) {
                    outputPath = null;
                }
                if (null != outputPath && buf.length - length > 0) {
                    int l = buf.length - length;
                    ByteBuffer sb = ByteBuffer.allocate(l);
                    int startOffset = length;
                    // drop the leading header bytes
                    for (int i = startOffset; i < buf.length; i++) {
                        sb.put(buf[i]);
                    }
                    if (SdkHost.debug) {
                        Log.d("infoc_log", "SAVE ICH : ALL=" + buf.length + " startOffset=" + startOffset + " HL=" +
                                length + " DL=" + sb.array().length);
                    }

                    try {
                        // Names take the form table-UUID_millis.ich, so two records of the same
                        // table written in the same millisecond still get distinct files.
                        String outputStr = outputPath + File.separator + tableName + "-" + UUID.randomUUID().toString() + "_" +
                                System.currentTimeMillis() + ".ich";

                        byte[] lengthPrefixed = sb.array();
                        File f = new File(outputStr);
                        FileOutputStream fos = new FileOutputStream(f);
                        FileChannel channel = fos.getChannel();
                        // If the lock is not granted, the new file is left empty and only closed.
                        FileLock fl = channel.tryLock();
                        if (fl != null) {
                            fos.write(lengthPrefixed);
                            fl.release();
                        }
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            boolean force = false;
            // Every tenth cached record resets the counter and calls flush while holding
            // countLock, so only one thread forces each flush. The count also includes records
            // whose file was skipped or failed to write.
            synchronized (countLock) {
                pendingCount++;
                if (pendingCount >= 10) {
                    pendingCount = 0;
                    force = true;
                }

                if (force) {
                    flush();
                }
            }
        }

        return true;
    }

    /**
     * Hands cached records on for upload, but only while reporting is enabled, active and allowed.
     */
    public void flush() {
        if (!enabled) {
            return;
        }
        if (!active) {
            return;
        }
        if (!reportAllowed) {
            return;
        }

        SdkHost sdkHost = SdkHost.getInstance();
        boolean useNative = sdkHost.useNative;
        // Native mode with the service reporter, or Java mode, submits through TaskResult. Native
        // mode without it triggers the remote service held in CommonUtils.reporter, and does
        // nothing while that is null.
        if (useNative) {
            boolean useServiceReporter = sdkHost.useServiceReporter;
            if (useServiceReporter) {
                TaskResult.getInstance().submit();
            } else {
                RemoteService remoteService = CommonUtils.reporter;
                if (remoteService != null) {
                    try {
                        remoteService.trigger();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {

            TaskResult.getInstance().submit();
        }
    }

    /**
     * Decides whether reporting is enabled and, once it is, wires the sender to connectivity
     * changes and a periodic activity timer; forceCheck is passed on to InfocInitializer.initOnce.
     */
    public static class InitThread extends Thread {
        public boolean forceCheck = false;
        /**
         * Static, so all InitThreads run their checks one at a time. A thread that enters after
         * reporting is enabled returns without registering receivers again.
         */
        public static Object runLock = new Object();

        public InitThread(boolean forceCheck) {
            this.forceCheck = forceCheck;
        }

        @Override
        public void run() {
            synchronized (runLock) {
                if (enabled) {
                    return;
                }
                // reportAllowed is refreshed from the preference before the file check, so even a
                // run that fails the check updates it.
                reportAllowed = true;
                boolean        isAllowedReportInfo =
                        SdkPreferences.getInstance().getBoolean("isAllowedReportInfo", true);
                if (!isAllowedReportInfo) {
                    reportAllowed = false;
                }

                // A failed cache file check leaves reporting disabled; a later InitThread, such as
                // the one waitForReady runs, tries again.
                boolean checkResult = CacheFiles.checkFile(CommonBase.getInstance().getApplication());
                CommonUtils.logInfocDebug("checkInfocFile " + " rec：" + checkResult);

                if (!checkResult) {
                    enabled = false;

                    return;
                }
                enabled = InfocInitializer.initOnce(forceCheck);
            }

            SdkHost sdkHost = SdkHost.getInstance();
            if (!enabled) {
                return;
            }

            // Receivers and the alarm are set up only in Java mode, or in native mode when it uses
            // the service reporter.
            if (sdkHost.useNative) {
                if (!sdkHost.useServiceReporter) {
                    return;
                }
            }

            // getInstance may build the instance here, which runs its init.
            ReportSender sender = InfocReporter.getInstance().sender;
            if (sender == null) {
                return;
            }

            if (sender.context != null) {
                try {
                    sender.connectivityFilter = new IntentFilter();
                    sender.connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    sender.context.registerReceiver(sender.connectivityReceiver, sender.connectivityFilter);

                    sender.activityFilter = new IntentFilter();
                    sender.activityFilter.addAction("com.cm.base.infoc.kinfoc.ActivityTimer");
                    sender.context.registerReceiver(sender.activityReceiver, sender.activityFilter);

                    sender.activityIntent = new Intent();
                    sender.activityIntent.setAction("com.cm.base.infoc.kinfoc.ActivityTimer");
                    // The alarm broadcasts the ActivityTimer action, which activityReceiver,
                    // registered just above, picks up in this process.
                    sender.activityPendingIntent = PendingIntent.getBroadcast(sender.context, 0, sender
                            .activityIntent, 0);

                    sender.alarmManager = (AlarmManager) sender.context.getSystemService(Context.ALARM_SERVICE);

                    // RandomHolder.random is shared and seeded from the clock only once.
                    if (RandomHolder.random == null) {
                        RandomHolder.random = new Random(System.currentTimeMillis());
                    }
                    // The interval is 3600 s plus 0 to 3599 s, in milliseconds. For nextInt
                    // returning 1800 it is 5400 s, or 5,400,000 ms, so the timer repeats every one
                    // to two hours and differs between installs.
                    long request = (3600 + RandomHolder.random.nextInt(3600)) * 1000;
                    if (SdkHost.debug) {
                        long current = System.currentTimeMillis();
                        File logFile = new File("/sdcard/act.log");
                    }
                    // The first alarm fires 5 s from now; AlarmManager.RTC does not wake the
                    // device, so a due alarm waits until the device is awake.
                    sender.alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + 5 * 1000,
                            request, sender.activityPendingIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
