package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Gathers the errors of a stream's concurrent parts. Once taken, the collector is terminated and
 * later errors are refused, so the downstream sees at most one.
 */
public final class ErrorCollector extends AtomicReference<Throwable> {

    public static final Throwable TERMINATED = new Throwable("No further exceptions");

    /**
     * Adds an error; several are joined into a CompositeException. False once terminated.
     */
    public boolean addThrowable(Throwable t) {
        for (; ; ) {
            Throwable current = get();
            if (current == TERMINATED) {
                return false;
            }
            Throwable update;
            if (current == null) {
                update = t;
            } else {
                update = new CompositeException(current, t);
            }
            if (compareAndSet(current, update)) {
                return true;
            }
        }
    }

    /**
     * Returns the gathered error, or null when there is none, and terminates the collector.
     */
    public Throwable takeError() {
        Throwable current = get();
        if (current != TERMINATED) {
            current = getAndSet(TERMINATED);
        }
        return current == TERMINATED ? null : current;
    }
}
