// Stand-in for Tencent Cloud's foundation library (qcloud-foundation, not served): a credential valid for a time.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    /** "start;end" in epoch seconds. */
    String getKeyTime();

    boolean isValid();
}
