/*
 * Keeps a handler and a long value, and on run passes that value to the handler's handle method.
 */
package ixrarex.payment;

public final class DelayedLongRunnable implements Runnable {
    @Override
    public final void run() {
        target.handle(value);
    }

    public final LongValueHandler target;
    public final long value;

    public DelayedLongRunnable(LongValueHandler target, long value) {
        this.target = target;
        this.value = value;
    }
}
