// Stands for the WeChat OpenSDK (com.tencent.mm.opensdk, stand-in: see openapi/WXAPIFactory.java): the API object the app sends requests through.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPI {

    boolean registerApp(String appId);

    void unregisterApp();

    boolean isWXAppInstalled();

    int getWXAppSupportAPI();

    /** Hands a request to WeChat; the answer arrives later in the app's entry activity. */
    boolean sendReq(BaseReq req);

    boolean sendResp(BaseResp resp);

    /**
     * Reads a WeChat answer from the intent that started the app's entry activity and passes it
     * to {@code handler}. Returns false when the intent carries no answer.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    void detach();
}
