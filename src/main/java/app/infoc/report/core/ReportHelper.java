package app.infoc.report.core;

import android.content.ContentValues;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import infoc.core.InfocClient;

/**
 * Reports one record from any process: the values become "key=value&..." data and go through
 * InfocClient to the process that hosts InfocService.
 */
public class ReportHelper {

    public static boolean report(String tableName, ContentValues values, boolean realtime) {
        if (tableName == null || values == null) {
            return false;
        }
        return InfocClient.getInstance().report(tableName, toData(values), realtime);
    }

    /** "key=value&key=value", values URL-encoded, nulls as empty values. */
    public static String toData(ContentValues values) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : values.valueSet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            Object value = entry.getValue();
            sb.append(entry.getKey()).append('=').append(encode(value == null ? "" : String.valueOf(value)));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
