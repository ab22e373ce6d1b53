package app.infoc.report;

/**
 * Handles the server's answer to one packet: a record that did not get through is cached for a
 * later upload when the sender keeps an offline cache.
 */
public class ResponseHandler {

    public final ReportSender sender;

    public ResponseHandler(ReportSender sender) {
        this.sender = sender;
    }

    public void onResult(ReportPacket packet, boolean success) {
        if (!success && sender.offlineCacheEnabled && packet.data != null) {
            sender.cacheOffline(packet.data, packet.tableName, packet.realtime, packet.encrypted);
        }
        if (packet.listener != null) {
            packet.listener.onResult(packet.tableName, success);
        }
    }
}
