// Stands for Tencent X5/TBS (com.tencent.smtt.sdk; stand-in, see QbSdk.java): the core download/install listener.
package com.tencent.smtt.sdk;

public interface TbsListener {

    void onDownloadFinish(int errorCode);

    void onInstallFinish(int errorCode);

    void onDownloadProgress(int progress);
}
