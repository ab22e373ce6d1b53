// Stands for the WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android). The real SDK only hands
// requests to the WeChat app, which cannot run on this host; this stand-in plays that app's part
// and answers the way WeChat does: by starting the app's ${packageName}.wxapi.WXEntryActivity
// (sign-in, share) or ${packageName}.wxapi.WXPayEntryActivity (pay) with the response in the
// intent extras, which IWXAPI.handleIntent reads back and passes to the handler's onResp.
//  - SendAuth.Req answers ERR_OK with code = "wx-" + openId, where openId is a stable id for this
//    device (see openId(Context)); the server replacement accepts exactly such codes
//    (com.cf.stubserver.StubServer.wechatCode(openId) makes the same string).
//  - SendMessageToWX.Req (share) answers ERR_OK.
//  - PayReq answers ERR_USER_CANCEL (not paid) unless a test's own call to setPayErrCode says
//    otherwise.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class WXAPIFactory {

    private static volatile int payErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    private static volatile String openIdOverride;

    private static volatile BaseReq lastReq;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXApi(context, appId);
    }

    // ---- the stand-in's own controls, for tests; not part of the real SDK ----

    /**
     * Sets the errCode that pay requests are answered with: BaseResp.ErrCode.ERR_OK (paid),
     * ERR_USER_CANCEL (the default) or ERR_COMM.
     */
    public static void setPayErrCode(int errCode) {
        payErrCode = errCode;
    }

    public static int getPayErrCode() {
        return payErrCode;
    }

    /** Signs in as another WeChat user; null goes back to this device's own id. */
    public static void setOpenId(String openId) {
        openIdOverride = openId;
    }

    /**
     * The WeChat user of this device: "o" and 27 hex digits of the MD5 of the package name and
     * ANDROID_ID (Build.FINGERPRINT where there is no ANDROID_ID), so the same on every run.
     */
    public static String openId(Context context) {
        String override = openIdOverride;
        if (override != null) {
            return override;
        }
        String deviceId = null;
        try {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (RuntimeException ignored) {
        }
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = Build.FINGERPRINT;
        }
        return "o" + md5Hex(context.getPackageName() + ":" + deviceId).substring(0, 27);
    }

    /** The login code a sign-in by {@code openId} answers with. */
    public static String loginCode(String openId) {
        return "wx-" + openId;
    }

    /** The last request handed to "WeChat", or null. */
    public static BaseReq getLastReq() {
        return lastReq;
    }

    static void setLastReq(BaseReq req) {
        lastReq = req;
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
