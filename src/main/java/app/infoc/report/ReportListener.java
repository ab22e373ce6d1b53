package app.infoc.report;

/**
 * Hears whether one record reached the report server.
 */
public interface ReportListener {
    void onResult(String tableName, boolean success);
}
