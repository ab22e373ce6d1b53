// Stands for the WeChat OpenSDK (com.tencent.mm.opensdk, stand-in: see openapi/WXAPIFactory.java): a shared file, as a path or content URI.
package com.tencent.mm.opensdk.modelmsg;

public class WXFileObject implements WXMediaMessage.IMediaObject {

    public byte[] fileData;

    public String filePath;

    public WXFileObject() {
    }

    public WXFileObject(String filePath) {
        this.filePath = filePath;
    }

    public WXFileObject(byte[] fileData) {
        this.fileData = fileData;
    }

    @Override
    public int type() {
        return TYPE_FILE;
    }

    @Override
    public boolean checkArgs() {
        return (fileData != null && fileData.length > 0) || (filePath != null && !filePath.isEmpty());
    }
}
