/*
 * Runnable that delivers a captured Throwable to an ErrorListener, with the source's outer object
 * as the origin. The call runs on whichever thread runs the task.
 */
package ixrarex.payment;

public final class ErrorDispatchTask implements Runnable {
    public final ErrorSource source;
    public final ErrorListener listener;
    public final Throwable error;

    public ErrorDispatchTask(ErrorSource source, ErrorListener listener, Throwable error) {
        this.source = source;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        ErrorSource source = this.source;
        ErrorListener listener = this.listener;
        Throwable error = this.error;
        listener.onError(source.outer, error);
    }
}
