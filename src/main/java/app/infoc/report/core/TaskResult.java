package app.infoc.report.core;

import android.content.Context;
import android.util.Log;

import app.infoc.report.CacheFiles;
import app.infoc.report.ReportClient;
import app.infoc.report.ReportConfig;
import app.infoc.report.ReportSender;
import app.infoc.report.SdkHost;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Uploads the records cached on disk (the upload and retry folders). InfocReporter copies its
 * config here at init; {@link #submit()} runs one upload pass in the background, one at a time.
 * A file that fails more than productType (the retry limit) times is dropped.
 */
public class TaskResult {

    private static final TaskResult instance = new TaskResult();

    public static TaskResult getInstance() {
        return instance;
    }

    public ReportConfig config;
    public int productId;
    /** The retry limit. */
    public int productType;
    public String cacheDir;
    public String configKey;

    private final AtomicBoolean running = new AtomicBoolean(false);

    private final Map<String, Integer> failures = new HashMap<>();

    /** Starts an upload pass unless one is running or nothing is set up. */
    public void submit() {
        final ReportConfig cfg = config;
        final Context context = SdkHost.getInstance().context;
        if (cfg == null || context == null || !ReportSender.sendEnabled) {
            return;
        }
        if (!running.compareAndSet(false, true)) {
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                uploadAll(context, cfg);
            } finally {
                running.set(false);
            }
        }, "infoc-upload");
        thread.setDaemon(true);
        thread.start();
    }

    /** Same as {@link #submit()}: sends what is cached. */
    public void flush() {
        submit();
    }

    private void uploadAll(Context context, ReportConfig cfg) {
        if (!NetworkChecker.isConnected(context)) {
            return;
        }
        String url = cfg.getPostUrl();
        if (url == null) {
            return;
        }
        for (File dir : new File[]{CacheFiles.getUploadDir(context), CacheFiles.getRetryDir(context)}) {
            File[] files = dir == null ? null : dir.listFiles((d, name) -> name.endsWith(".ich"));
            if (files == null) {
                continue;
            }
            for (File file : files) {
                upload(file, url);
            }
        }
    }

    private void upload(File file, String url) {
        byte[] data;
        try {
            data = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return;
        }
        String key = file.getAbsolutePath();
        if (data.length == 0 || ReportClient.postBytes(url, data)) {
            file.delete();
            synchronized (failures) {
                failures.remove(key);
            }
            return;
        }
        int count;
        synchronized (failures) {
            count = failures.containsKey(key) ? failures.get(key) + 1 : 1;
            failures.put(key, count);
        }
        if (count > productType) {
            if (SdkHost.debug) {
                Log.d("infoc_log", "dropping " + file.getName() + " after " + count + " failed uploads");
            }
            file.delete();
            synchronized (failures) {
                failures.remove(key);
            }
        }
    }
}
