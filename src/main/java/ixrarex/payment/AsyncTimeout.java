package ixrarex.payment;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * A timeout that is armed around each operation: enter() enters it, exit() exits it and tells
 * whether the deadline passed meanwhile, and newTimeoutException() builds the exception that
 * reports it.
 */
public class AsyncTimeout extends Timeout {

    private boolean inQueue;

    /** Arms the timeout before an operation starts. */
    public final void enter() {
        if (inQueue) throw new IllegalStateException("Unbalanced enter/exit");
        inQueue = true;
    }

    /** Disarms the timeout; true when the deadline passed while it was armed. */
    public final boolean exit() {
        if (!inQueue) return false;
        inQueue = false;
        return hasDeadline && deadlineNanoTime - System.nanoTime() <= 0;
    }

    /** The exception that reports a timeout, with cause as its cause when there is one. */
    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }
}
