package app.infoc.report;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.infoc.report.core.NetworkChecker;
import app.infoc.report.core.TaskResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Sends records for InfocReporter: the client, the server's addresses, the handler of answers,
 * the offline cache, and the receivers that upload the cache when the network comes back and
 * on the hourly activity alarm (InfocReporter.InitThread registers them).
 */
public class ReportSender {

    /** Off when the reporter has no product key: nothing is sent at all. */
    public static volatile boolean sendEnabled = true;

    public final Context context;

    public final ReportConfig serverConfig;

    public final ReportClient client = new ReportClient();

    public final ResponseHandler responseHandler = new ResponseHandler(this);

    public int retryLimit = ReportConfig.RETRY_LIMIT;

    /** Records that can't be sent now are kept in the retry folder. */
    public boolean offlineCacheEnabled = true;

    public IntentFilter connectivityFilter;

    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                    && NetworkChecker.isConnected(context)) {
                TaskResult.getInstance().submit();
            }
        }
    };

    public IntentFilter activityFilter;

    public final BroadcastReceiver activityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            TaskResult.getInstance().submit();
        }
    };

    public Intent activityIntent;

    public PendingIntent activityPendingIntent;

    public AlarmManager alarmManager;

    public ReportSender(Context context, ReportConfig config) {
        this.context = context;
        this.serverConfig = config;
    }

    /** Keeps one encoded record in the retry folder, for TaskResult to upload later. */
    public void cacheOffline(byte[] data, String tableName, boolean realtime, boolean encrypted) {
        if (!sendEnabled || data == null) {
            return;
        }
        File dir = CacheFiles.getRetryDir(context);
        if (dir == null) {
            return;
        }
        File file = new File(dir, tableName + "-" + UUID.randomUUID() + "_" + System.currentTimeMillis() + ".ich");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
