package infoc.loader;

import com.cm.base.infoc.InfocNative;

/**
 * 初始化 infoc 动态库
 */
public class InfocInitializer {
    public static volatile boolean initialized = false;
    public static Object lock = new Object();

    /**
     * Double-checked under lock, so at most one load runs at a time. A failed load, including an
     * Error, leaves initialized false, and the next call retries.
     */
    public static boolean initOnce(boolean enableRes) {
        if (initialized)
            return true;
        synchronized (lock) {
            if (initialized)
                return true;
            boolean ret = true;
            try {
                /**
                 * 装载动态infoc库
                 */
                // The library's code may already be in the app (InfocNative in Java on hosts
                // that have no libCMBaseInfoc.so); then there is nothing to load.
                if (!InfocNative.isLoaded()) {
                    InfocLoader.loader.loadLibrary("CMBaseInfoc");
                }
            } catch (Exception e) {
                ret = false;
            } catch (Error e) {
                ret = false;
            }
            initialized = ret;
            return ret;
        }
    }
}
