// Stands for the WeChat OpenSDK (com.tencent.mm.opensdk, stand-in: see openapi/WXAPIFactory.java): a shared video link.
package com.tencent.mm.opensdk.modelmsg;

public class WXVideoObject implements WXMediaMessage.IMediaObject {

    public String videoUrl;

    @Override
    public int type() {
        return TYPE_VIDEO;
    }

    @Override
    public boolean checkArgs() {
        return videoUrl != null && !videoUrl.isEmpty();
    }
}
