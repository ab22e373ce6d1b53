/*
 * Answers each callback at once with REP_PRIVATE_DATA and true, without keeping it; null callbacks
 * are ignored.
 */
package infoc.loader;

import com.cm.base.infoc.base.RecommendManager;

import java.util.LinkedList;

public class PrivateDataReporter extends RecommendManager {

    public PrivateDataReporter() {
        new LinkedList<>();
    }

    @Override
    public void setCallback(RecommendCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onResult(RecommendType.REP_PRIVATE_DATA, true, null);
    }

}
