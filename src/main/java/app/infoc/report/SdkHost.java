package app.infoc.report;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * What the reporting SDK knows about the app hosting it: the application, the public table and
 * its data, the tables of the periodic reports, the report server, the session, and the switches
 * of its modes. InfocReporter.init fills it at start.
 */
public class SdkHost {

    /** Debug logging, and loud failures on malformed records. */
    public static boolean debug = false;

    /** Loud failures on records reported without public data (CubeSupport). */
    public static boolean debugEnabled = false;

    /** The "infoc_log" debug log (CommonUtils.logInfocDebug). */
    public static boolean logEnabled = false;

    private static volatile SdkHost instance;

    public static SdkHost getInstance() {
        if (instance == null) {
            synchronized (SdkHost.class) {
                if (instance == null) {
                    instance = new SdkHost();
                }
            }
        }
        return instance;
    }

    public Application application;

    public Context context;

    /** The table the public fields are reported in, e.g. "scanking_public". */
    public String publicKey;

    /** The public fields of this product's records ("key=value&..."). */
    public String productKey;

    /** Set when productKey changes; the reporter picks the new value up once. */
    public volatile boolean productKeyChanged = false;

    /** The public fields sent with the SDK's own cmbase_cube_* tables. */
    public String commonParams;

    /** The public data of the last cube report, with its uptime. */
    public String config;

    /** The product the records belong to. */
    public int productId = 0;

    /** The table of the periodic "active" report. */
    public String defaultTable;

    /** The table of the report sent on each time trigger of the service. */
    public String serviceTable;

    /** The report server, e.g. "https://report.example". */
    public String serverUrl;

    /** One id for the life of this process, made by {@link #init()}. */
    public String sessionId;

    /**
     * Native mode hands flushing to a remote reporter service; this build flushes through
     * TaskResult in the process itself.
     */
    public boolean useNative = false;

    public boolean useServiceReporter = true;

    /** Keeps the SDK's settings behind a content provider instead of SharedPreferences. */
    public boolean useProvider = false;

    /** Receives the records inserted through InfocService (see {@link #insert}). */
    public interface Inserter {
        /** @return 1 when the record was taken, 0 when not. */
        int insert(ContentValues values);
    }

    private Inserter inserter;

    /** Records inserted before the reporter was set up; they go to it when it is. */
    private final List<ContentValues> pending = new ArrayList<>();

    private static final int MAX_PENDING = 500;

    /** Sets where inserted records go, and hands it what was inserted before. */
    public void setInserter(Inserter inserter) {
        List<ContentValues> waiting;
        synchronized (pending) {
            this.inserter = inserter;
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        if (inserter != null) {
            for (ContentValues values : waiting) {
                inserter.insert(values);
            }
        }
    }

    /** Makes the session id on first use. */
    public synchronized void init() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    /**
     * Takes one record (the "table", "data" and "realtime" values InfocClient puts) into the
     * reporter of this process; before the reporter is set up it waits (up to 500 records).
     *
     * @return 1 when the record was taken, 0 when it was refused.
     */
    public int insert(ContentValues values) {
        if (values == null) {
            return 0;
        }
        Inserter target;
        synchronized (pending) {
            target = inserter;
            if (target == null) {
                if (pending.size() >= MAX_PENDING) {
                    return 0;
                }
                pending.add(values);
                return 1;
            }
        }
        return target.insert(values);
    }

    /** Encryption of records sent over the socket. */
    public static class Crypto {

        public interface Cipher {
            byte[] encrypt(byte[] data) throws GeneralSecurityException;
        }

        public static class Holder {
            public Cipher cipher;
        }
    }
}
