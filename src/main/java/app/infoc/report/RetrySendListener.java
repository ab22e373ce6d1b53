/*
 * Re-queues a record once a RecommendManager result says it should be stored. On a storage result
 * it puts the table and data it was built with on ServiceReporter's queue as a type 4 task, which
 * the queue reports at once as a realtime record; any other result is ignored.
 */
package app.infoc.report;

import com.cm.base.infoc.base.RecommendManager;

public class RetrySendListener implements RecommendManager.RecommendCallback {

    public final ServiceReporter reporter;
    public final String tableName;
    public final String data;

    public RetrySendListener(ServiceReporter reporter, String tableName, String data) {
        this.reporter = reporter;
        this.tableName = tableName;
        this.data = data;
    }

    @Override
    public void onResult(RecommendManager.RecommendType type, boolean storage, String data) {
        if (!storage) {
            return;
        }

        ReportTask requestTask = new ReportTask();
        requestTask.type = 4;
        ServiceReporter.ReportParams rp = reporter.new ReportParams();
        rp.tableName = tableName;
        // The callback's own data argument is not used; the record queued is the one given to the
        // constructor.
        rp.data = this.data;
        requestTask.payload = rp;
        reporter.queue.enqueue(requestTask);
    }
}
