/*
 * Runnable that reports a stored Throwable to the publisher's statusSink through onError; the sink
 * is looked up only when run executes.
 */
package ixrarex.payment;

public final class ErrorDispatchTask2 implements Runnable
{
    public final ConnectionPublisher listener;
    public final Throwable error;

    @Override
    public final void run() {
        this.listener.statusSink.onError(error);
    }

    public ErrorDispatchTask2(ConnectionPublisher listener, Throwable error) {
        this.listener = listener;
        this.error = error;
    }
}
