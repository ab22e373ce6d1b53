// Stands for the WeChat OpenSDK's IWXAPI implementation together with the WeChat app's part in
// sign-in, share and pay; see WXAPIFactory.java for what it answers.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

final class StandInWXApi implements IWXAPI {

    private static final String TAG = "WXApiStandIn";

    /** What a current WeChat reports (>= the pay and FileProvider-share levels the app checks). */
    private static final int SUPPORT_API = 0x28000000;

    private final Context context;

    private String appId;

    private boolean detached;

    StandInWXApi(Context context, String appId) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public void unregisterApp() {
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public int getWXAppSupportAPI() {
        return SUPPORT_API;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (detached || req == null || !req.checkArgs()) {
            Log.w(TAG, "sendReq refused: " + (req == null ? "null" : req.getClass().getName()));
            return false;
        }
        final BaseResp resp;
        final String entry;
        if (req instanceof SendAuth.Req) {
            SendAuth.Req auth = (SendAuth.Req) req;
            SendAuth.Resp r = new SendAuth.Resp();
            r.errCode = BaseResp.ErrCode.ERR_OK;
            r.code = WXAPIFactory.loginCode(WXAPIFactory.openId(context));
            r.state = auth.state;
            r.lang = "zh_CN";
            r.country = "CN";
            resp = r;
            entry = ".wxapi.WXEntryActivity";
        } else if (req instanceof SendMessageToWX.Req) {
            SendMessageToWX.Resp r = new SendMessageToWX.Resp();
            r.errCode = BaseResp.ErrCode.ERR_OK;
            resp = r;
            entry = ".wxapi.WXEntryActivity";
        } else if (req instanceof PayReq) {
            PayReq pay = (PayReq) req;
            PayResp r = new PayResp();
            r.errCode = WXAPIFactory.getPayErrCode();
            if (r.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                r.errStr = "user cancelled";
            } else if (r.errCode != BaseResp.ErrCode.ERR_OK) {
                r.errStr = "payment failed";
            }
            r.prepayId = pay.prepayId;
            r.extData = pay.extData;
            resp = r;
            entry = ".wxapi.WXPayEntryActivity";
        } else {
            Log.w(TAG, "sendReq: unsupported request type " + req.getType());
            return false;
        }
        resp.transaction = req.transaction;
        WXAPIFactory.setLastReq(req);
        Log.i(TAG, "WeChat answers " + req.getClass().getSimpleName() + " with errCode " + resp.errCode);

        // WeChat answers after the app's call has returned, by starting the app's entry activity.
        new Handler(Looper.getMainLooper()).post(() -> deliver(resp, entry));
        return true;
    }

    private void deliver(BaseResp resp, String entry) {
        String pkg = context.getPackageName();
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, pkg + entry));
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public boolean sendResp(BaseResp resp) {
        return resp != null && resp.checkArgs();
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null) {
            return false;
        }
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey(ConstantsAPI.COMMAND_TYPE)) {
            return false;
        }
        int type = extras.getInt(ConstantsAPI.COMMAND_TYPE);
        BaseResp resp;
        switch (type) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                resp = new SendAuth.Resp(extras);
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                resp = new SendMessageToWX.Resp(extras);
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                resp = new PayResp(extras);
                break;
            default:
                Log.w(TAG, "handleIntent: unknown command type " + type);
                return false;
        }
        handler.onResp(resp);
        return true;
    }

    @Override
    public void detach() {
        detached = true;
    }
}
