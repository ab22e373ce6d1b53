// Stands for the WeChat OpenSDK (com.tencent.mm.opensdk, stand-in: see openapi/WXAPIFactory.java): shared text.
package com.tencent.mm.opensdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {

    public String text;

    public WXTextObject() {
        this(null);
    }

    public WXTextObject(String text) {
        this.text = text;
    }

    @Override
    public int type() {
        return TYPE_TEXT;
    }

    @Override
    public boolean checkArgs() {
        return text != null && !text.isEmpty();
    }
}
