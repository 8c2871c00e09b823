package ixrarex.payment;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * A timeout that is armed around each operation: i() enters it, j() exits it and tells whether
 * the deadline passed meanwhile, and k() builds the exception that reports it.
 */
public class ah1 extends Timeout {

    private boolean inQueue;

    /** Arms the timeout before an operation starts. */
    public final void i() {
        if (inQueue) throw new IllegalStateException("Unbalanced enter/exit");
        inQueue = true;
    }

    /** Disarms the timeout; true when the deadline passed while it was armed. */
    public final boolean j() {
        if (!inQueue) return false;
        inQueue = false;
        return hasDeadline && deadlineNanoTime - System.nanoTime() <= 0;
    }

    /** The exception that reports a timeout, with cause as its cause when there is one. */
    public IOException k(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }
}
