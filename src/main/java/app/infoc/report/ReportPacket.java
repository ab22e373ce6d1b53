package app.infoc.report;

/**
 * One encoded record on its way to the report server.
 */
public class ReportPacket {
    public byte[] data;
    public String tableName;
    public boolean realtime;
    public boolean encrypted;
    /** When it was last sent, 0 before the first try. */
    public long sendTime;
    public ReportListener listener;
}
