package app.common.util;

/**
 * The debug switch of the crash SDK (npth) whose log helpers CommonUtils keeps
 * (logNpthInfo, logNpthError, logNpthWarning). Off until something sets it.
 */
public final class NpthConfig {

    public static final Settings settings = new Settings();

    private NpthConfig() {
    }

    public static final class Settings {
        public volatile boolean debug;
    }
}
