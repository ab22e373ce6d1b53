package app.infoc.report;

/**
 * The payload of a timed ServiceReporter job: when it was made.
 */
public class TimeTrigger {
    public final long time = System.currentTimeMillis();
}
