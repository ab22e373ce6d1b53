/*
 * Funnels report tasks through one TaskQueue whose handler first waits for InfocReporter to become
 * ready, then acts on the task type. Type 1 caches a record to disk, 4 reports it in realtime, 5
 * reports it in realtime and encrypted, 2 sends an uptime record to SdkHost's service table, and 3
 * sends one to the default table. Types 2, 4 and 5 end with reportIfDue, which enqueues a type 3
 * task when the last successful periodic report is more than six hours old. Producers reach the
 * queue through getInstance and build payloads with the inner ReportParams class.
 */
package app.infoc.report;

import app.common.util.CommonUtils;
import infoc.loader.SdkPreferences;
import app.infoc.report.task.TaskQueue;

/**
 * Lazily created singleton that runs report tasks from a background queue.
 */
public class ServiceReporter {

    /**
     * Volatile so the double-checked getInstance never hands out a partly built instance.
     */
    public static volatile ServiceReporter instance = null;

    /**
     * Held in memory only: after a restart it is 0, so the first reportIfDue call reads the saved
     * time from preferences.
     */
    public volatile long lastCheckTime = 0;

    public TaskQueue<ReportTask> queue = null;

    public ServiceReporter() {
        final TaskCallback callback = new TaskCallback();
        TaskQueue.Builder<ReportTask> builder = new TaskQueue.Builder<ReportTask>();
        builder.idleTimeout = 17000;
        builder.handler = new TaskQueue.TaskHandler() {

            @Override
            public void handle(Object msg) {

                ReportTask requestTask = (ReportTask)msg;
                if (requestTask == null) {
                    return;
                }

                // waitForReady may run InfocReporter's init on this thread and poll for about two
                // seconds; if reporting is still not enabled, the task is dropped, not retried.
                if (!InfocReporter.waitForReady()) {
                    return;
                }

                if (callback == null) {
                    return;
                }

                InfocReporter reporter = InfocReporter.getInstance();
                if (reporter == null) {
                    return;
                }

                // Task types other than 1 to 5 fall through and are ignored.
                switch (requestTask.type) {
                    case 5:
                        if (requestTask.payload != null) {
                            ReportParams rp = (ReportParams)requestTask.payload;
                            String tableName = rp.tableName;
                            String data = rp.data;
                            if (reporter.context != null && data != null) {
                                // Realtime send with encryption requested and no listener.
                                reporter.reportInternal(tableName, data, true, true, null);
                            }
                            reportIfDue();
                        }
                        break;
                    case 4:

                        if (requestTask.payload != null) {
                            ReportParams rp = (ReportParams)requestTask.payload;
                            String tableName = rp.tableName;
                            String data = rp.data;
                            if (reporter.context != null && data != null) {
                                reporter.report(tableName, data, true);
                            }
                            reportIfDue();
                        }
                        break;
                    // The TimeTrigger payload only marks the task. The record is "uptime2=" plus
                    // the clock in seconds: at 5,000,123 ms it would be "uptime2=5000".
                    case 3://定期上报
                        if (requestTask.payload != null) {
                            String defaultTable = SdkHost.getInstance().defaultTable;

                            if (defaultTable != null) {
                                String content = "uptime2=" + Long.toString(System
                                        .currentTimeMillis() / 1000);
                                boolean resultOK = reporter.report(defaultTable, content, true);

                                // The time is saved whenever report returns true, which for a
                                // realtime record happens once it is encoded, whether or not it
                                // was actually sent.
                                if (resultOK) {
                                    SdkPreferences.getInstance().putLong("report_service_time", System
                                            .currentTimeMillis());
                                }
                            }
                        }
                        break;
                    case 1:

                        if (requestTask.payload != null) {
                            ReportParams rp = (ReportParams)requestTask.payload;
                            String tableName = rp.tableName;
                            String data = rp.data;
                            if (reporter.context != null && data != null) {
                                // Cached rather than realtime, and unlike types 2, 4 and 5 it does
                                // not call reportIfDue.
                                reporter.report(tableName, data, false);
                            }
                        }
                        break;
                    case 2:
                        if (requestTask.payload != null) {
                            TimeTrigger trigger = (TimeTrigger)requestTask.payload;
                            // Unlike type 3, this uptime report does not update
                            // report_service_time.
                            String processTableName = SdkHost.getInstance().serviceTable;
                            if (processTableName != null) {
                                reporter.report(processTableName, "uptime2=" + Long.toString
                                        (System.currentTimeMillis() / 1000),true);
                            }
                            reportIfDue();
                        }
                        break;
                }
            }
        };
        this.queue = new TaskQueue<ReportTask>(builder, null);
    }

    /**
     * double checked locking for concurrency problem
     */
    public static ServiceReporter getInstance() {
        if (instance == null) {
            synchronized (ServiceReporter.class) {
                if (instance == null) {
                    instance = new ServiceReporter();
                }
            }
        }
        return instance;
    }

    /**
     * if time is up to the interval, start reporting
     */
    public synchronized void reportIfDue() {
        SdkHost sdkHost = SdkHost.getInstance();
        if (sdkHost.useNative) {
            if (!sdkHost.useServiceReporter) {
                return;
            }
        }

        long currentTimeMillis = System.currentTimeMillis();
        // 21600000 ms is six hours. This in-memory check limits preference reads to one per six
        // hours per process, while the saved time below keeps the interval across restarts.
        if (currentTimeMillis - lastCheckTime > 21600000L) {
            lastCheckTime = currentTimeMillis;
            SdkPreferences instance = SdkPreferences.getInstance();
            long longValue = instance.getLong("report_service_time", 0L);
            CommonUtils.logInfocDebug("=======currentTimeMillis:" + currentTimeMillis);
            CommonUtils.logInfocDebug("=======longValue:" + longValue);
            // Example: a last success seven hours ago gives 25,200,000 ms, which exceeds
            // 21,600,000, so a type 3 task is queued.
            if (currentTimeMillis - longValue > 21600000L) {
                ReportTask requestTask = new ReportTask();
                TimeTrigger trigger = new TimeTrigger();
                requestTask.type = 3;
                requestTask.payload = trigger;
                queue.enqueue(requestTask);
            }
        }
    }

    public class TaskCallback {
    }

    /**
     * Inner, non-static class, so each instance is made through a reporter, as in reporter.new
     * ReportParams().
     */
    public class ReportParams {
        public String tableName = null;
        public String data = null;
    }
}
