package ixrarex.payment;

import java.io.InterruptedIOException;

/**
 * A deadline for blocking reads and writes. With no deadline set, only thread interruption
 * stops an operation.
 */
public class Timeout {
    public boolean hasDeadline;
    /** The deadline as a System.nanoTime() value; read only when hasDeadline is set. */
    public long deadlineNanoTime;

    /**
     * Throws when the current thread is interrupted or the deadline has passed.
     */
    public void throwIfReached() throws InterruptedIOException {
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}
