// Stands for the telemetry native library libCMBaseInfoc.so (com.cm.base.infoc.InfocNative), which
// is built for Android devices only. Plain Java stand-in: it encodes a record as readable UTF-8
// text instead of the library's binary format, so nothing needs loading (InfocInitializer asks
// isLoaded() and skips the load):
//
//   table=<table>&product=<productId>
//   <public table>:<public data>
//   <record data>
//
// A record whose data is not "key=value" pairs joined by '&' is malformed: a() returns null for
// it, as the library does.
package com.cm.base.infoc;

import java.nio.charset.StandardCharsets;

public class InfocNative {

    /** The library's code is this class, so it is always there. */
    public static boolean isLoaded() {
        return true;
    }

    /**
     * Encodes one record.
     *
     * @param tableName   the record's table
     * @param data        the record, "key=value&key=value"
     * @param publicTable the table of the public fields
     * @param publicData  the public fields
     * @param productId   the product the record belongs to
     * @param cacheDir    where the library keeps its files (unused: nothing is kept)
     * @return the encoded record, or null when it is malformed
     */
    public static byte[] a(String tableName, String data, String publicTable, String publicData, int productId, String cacheDir) {
        if (tableName == null || tableName.isEmpty() || data == null || !isPairs(data)) {
            return null;
        }
        String record = "table=" + tableName + "&product=" + productId + "\n"
                + (publicTable == null ? "" : publicTable) + ":" + (publicData == null ? "" : publicData) + "\n"
                + data;
        return record.getBytes(StandardCharsets.UTF_8);
    }

    private static boolean isPairs(String data) {
        if (data.isEmpty()) {
            return false;
        }
        for (String pair : data.split("&")) {
            if (!pair.isEmpty() && pair.indexOf('=') <= 0) {
                return false;
            }
        }
        return true;
    }
}
