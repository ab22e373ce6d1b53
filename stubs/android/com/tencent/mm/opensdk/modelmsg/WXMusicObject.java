// Stands for the WeChat OpenSDK (com.tencent.mm.opensdk, stand-in: see openapi/WXAPIFactory.java): a shared music link.
package com.tencent.mm.opensdk.modelmsg;

public class WXMusicObject implements WXMediaMessage.IMediaObject {

    public String musicUrl;

    @Override
    public int type() {
        return TYPE_MUSIC;
    }

    @Override
    public boolean checkArgs() {
        return musicUrl != null && !musicUrl.isEmpty();
    }
}
