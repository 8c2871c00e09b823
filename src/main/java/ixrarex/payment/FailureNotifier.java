/*
 * When run, converts the stored exception with RxPlugins.toFailure and fails the result sink that
 * RxPlugins.resultSink returns for the deferred task.
 */
package ixrarex.payment;

public final class FailureNotifier implements Runnable {
    public final PendingTask deferred;
    public final Exception cause;
    public FailureNotifier(PendingTask deferred, Exception cause) {
        this.deferred = deferred;
        this.cause = cause;
    }

    @Override
    public final void run() {
        RxPlugins.resultSink(deferred).fail(RxPlugins.toFailure(cause));
    }
}
