// Stands for the WeChat OpenSDK (com.tencent.mm.opensdk, stand-in: see openapi/WXAPIFactory.java): a WeChat Pay request for a prepaid order.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String signType;
    /** Echoed back in {@link PayResp#extData}. */
    public String extData;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }

    @Override
    public boolean checkArgs() {
        return notEmpty(appId) && notEmpty(partnerId) && notEmpty(prepayId) && notEmpty(nonceStr)
                && notEmpty(timeStamp) && notEmpty(packageValue) && notEmpty(sign)
                && (extData == null || extData.length() <= 1024);
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
