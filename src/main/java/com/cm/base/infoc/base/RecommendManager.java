package com.cm.base.infoc.base;

/**
 * Abstract holder for a recommendation callback, reached through a public static instance field
 * that callers must assign themselves.
 */
public abstract class RecommendManager {
    public static RecommendManager instance;

    public enum RecommendType {
        UNKNOWTYPE,
        MAINRECOMMEND,
        FUNCRECOMMEND,
        REP_PRIVATE_DATA
    }

    public interface RecommendCallback {
        void onResult(RecommendType recommendType, boolean success, String data);
    }

    /**
     * Never creates an instance: it returns whatever instance holds, which is null until some code
     * assigns it.
     */
    public static RecommendManager getInstance() {
        RecommendManager recommendManager = instance;
        if (recommendManager == null) {
            return null;
        }
        return recommendManager;
    }

    public abstract void setCallback(RecommendCallback recommendCallback);
}
