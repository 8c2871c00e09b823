package ixrarex.payment;

import android.os.Trace;

/**
 * Marks the card read's steps in the system trace: begin/end enclose a step, mark notes a point.
 */
public final class TraceLog {
    /** The system trace takes section names of at most 127 characters. */
    private static final int MAX_NAME_LENGTH = 127;

    private TraceLog() {
    }

    public static void begin(String name) {
        Trace.beginSection(name.length() > MAX_NAME_LENGTH ? name.substring(0, MAX_NAME_LENGTH) : name);
    }

    public static void end() {
        Trace.endSection();
    }

    /** A point in the trace: a section that ends where it begins. */
    public static void mark(String name) {
        begin(name);
        end();
    }
}
