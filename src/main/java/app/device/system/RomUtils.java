package app.device.system;

import java.lang.reflect.Method;

/**
 * System properties of the device and the vendor ROM, for the common report fields
 * (CommonUtils.buildCommonValues). brand and model are a cache that the caller fills.
 */
public final class RomUtils {

    public static String brand;
    public static String model;

    private static RomInfo romInfo;

    /** Vendor ROM names and the property that holds each one's version. */
    private static final String[][] ROMS = {
            {"miui", "ro.miui.ui.version.name"},
            {"emui", "ro.build.version.emui"},
            {"coloros", "ro.build.version.opporom"},
            {"funtouch", "ro.vivo.os.version"},
            {"smartisan", "ro.smartisan.version"},
    };

    private RomUtils() {
    }

    /** The property's value, or defaultValue when it is unset, empty or unreadable. */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, key, defaultValue);
            return value == null || value.isEmpty() ? defaultValue : value;
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /** The first vendor ROM whose version property is set; empty name and version for any other. */
    public static synchronized RomInfo getRomInfo() {
        if (romInfo == null) {
            RomInfo info = new RomInfo("", "");
            for (String[] rom : ROMS) {
                String version = getSystemProperty(rom[1], "");
                if (!version.isEmpty()) {
                    info = new RomInfo(rom[0], version);
                    break;
                }
            }
            romInfo = info;
        }
        return romInfo;
    }

    public static final class RomInfo {
        public final String name;
        public final String version;

        public RomInfo(String name, String version) {
            this.name = name;
            this.version = version;
        }
    }
}
