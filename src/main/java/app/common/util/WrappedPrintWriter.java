package app.common.util;

import java.io.PrintWriter;

/**
 * The writer that CommonUtils.printStackTraceLimited prints through; it also locks on it, as
 * Throwable's own printer does.
 */
public final class WrappedPrintWriter {

    public final PrintWriter printWriter;

    public WrappedPrintWriter(PrintWriter printWriter) {
        this.printWriter = printWriter;
    }
}
