package app.common.util.upload;

import org.json.JSONObject;

/**
 * An upload that was saved to a file (CommonUtils.writeUploadRequest) and read back from it
 * (CommonUtils.readUploadRequest).
 */
public class UploadRequest {
    public String url;
    public JSONObject body;
    public boolean encrypt;
}
