package app.infoc.report;

/**
 * One job of ServiceReporter's queue: 1 cache a record, 2 time trigger, 3 periodic active
 * report, 4 send a record now, 5 send a record now, encrypted.
 */
public class ReportTask {
    public int type;
    public Object payload;
}
