package ixrarex.payment;

import java.util.List;

/**
 * Events of a report run on the terminal: the completion notification, the transactions it
 * returned, and the interim and retry events on the way.
 */
public interface PaymentEvent2<T extends Notification2> extends TransactionListener5<T> {
    void onWrongApiCalled();

    void onInterimEvent();

    void onRepeat(int retryPrintMode);

    @Override
    void onCompleted(T notification);

    void onTransactionsReceived(List<DeviceState> transactions, TransactionTotals totals);

    /** A report run whose command can't be run is the wrong API call. */
    @Override
    default void onCancel() {
        onWrongApiCalled();
    }
}
