package ixrarex.payment;

import java.util.List;

/**
 * Events of a report run on the terminal: the completion notification, the transactions it
 * returned, and the interim and retry events on the way.
 */
public interface PaymentEvent2<T extends Notification2> {
    void onWrongApiCalled();

    void onInterimEvent();

    void onRepeat(int retryPrintMode);

    void onCompleted(T notification);

    void onTransactionsReceived(List<DeviceState> transactions, TransactionTotals totals);
}
