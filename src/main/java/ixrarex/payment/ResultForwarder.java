package ixrarex.payment;

/**
 * Forwarding implementation of the {@link TransactionCallback2} interface. It
 * uses a {@link #handler} to notify an instance of a user-provided
 * {@link TransactionListener5} with a {@link Notification2} conversion
 * of any incoming {@link ApiResult2} result.
 *
 */
public class ResultForwarder implements TransactionCallback2 {

    /**
     * Custom handler to be invoked when the {@link #onResult(Event)} method is triggered.
     */
    public final TransactionListener5 handler;

    /**
     * Custom constructor, redirecting internal transaction completion events
     * to a {@code handler} implementing the {@link TransactionListener5} contract.
     *
     * @param handler The handler to be notified when a transaction has run.
     */
    public ResultForwarder(TransactionListener5 handler) {
        this.handler = handler;
    }

    @Override
    public void onStatus(int code) {
    }

    @Override
    public void onResult(Event result) {
        // Assumes every incoming Event is an ApiResult2; any other type throws ClassCastException.
        // Both string fields are left null.
        final Notification2 outgoingResult =
                new Notification2<>(((ApiResult2) result).source, (String) null, (String) null);
        handler.onCompleted(outgoingResult);
    }
}
