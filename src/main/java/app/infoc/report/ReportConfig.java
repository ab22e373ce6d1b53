package app.infoc.report;

import android.net.Uri;

/**
 * Where and how records are sent: the product id, the retry limit and the report server's
 * addresses, read from SdkHost.
 */
public class ReportConfig {

    /** How often a failed upload is tried again before its file is dropped. */
    public static final int RETRY_LIMIT = 3;

    public int getProductId() {
        return SdkHost.getInstance().productId;
    }

    /** The retry limit of this product's uploads. */
    public int getProductType() {
        return RETRY_LIMIT;
    }

    /** The address records are POSTed to, or null before the server is set. */
    public String getPostUrl() {
        String server = SdkHost.getInstance().serverUrl;
        if (server == null || server.isEmpty()) {
            return null;
        }
        return (server.endsWith("/") ? server : server + "/") + "c/report";
    }

    /** The host of the socket channel: the report server's host. */
    public String getSocketHost() {
        String server = SdkHost.getInstance().serverUrl;
        return server == null ? null : Uri.parse(server).getHost();
    }
}
