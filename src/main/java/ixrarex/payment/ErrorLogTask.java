/*
 * Writes an error record to the file log when run. It renders the throwable's stack trace into a
 * string and passes it, with the level and message, to FileLogWriter.formatAndWrite. All inputs
 * are fixed at construction, so a later run writes exactly what was captured.
 */
package ixrarex.payment;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Objects;

public final class ErrorLogTask implements Runnable {
    public final FileLogWriter reporter;
    public final LogLevel session;
    public final String message;
    public final Throwable throwable;

    @Override
    public final void run() {
        final FileLogWriter reporter = this.reporter;
        final LogLevel session = this.session;
        final String message = this.message;
        final Throwable throwable = this.throwable;

        // A null reporter throws NullPointerException before any formatting is done.
        Objects.requireNonNull(reporter);

        StringWriter writer = new StringWriter(256);
        PrintWriter printWriter = new PrintWriter(writer, false);
        // The throwable must be non-null; the 256-character writer capacity is only a starting
        // size and grows as needed.
        throwable.printStackTrace(printWriter);
        printWriter.flush();

        reporter.formatAndWrite(session, message, writer.toString());
    }

    public ErrorLogTask(final FileLogWriter reporter, final LogLevel session, final String message, final Throwable throwable) {
        super();
        this.reporter = reporter;
        this.session = session;
        this.message = message;
        this.throwable = throwable;
    }
}
