// Stand-in for Tencent Cloud's foundation library (qcloud-foundation, not served): a credential.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
