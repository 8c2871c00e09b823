package ixrarex.payment;

/**
 * Adds a notification when the active card reader changes, with its name and info.
 */
public interface CardReaderCallback<T extends Notification2>
        extends CombinedCallbacks<T>, CardReaderEvents, PrinterContract<T, TaskResult<PaymentRequest, ResultPayload>> {
    void onCardReaderChanged(String name, CardReaderInfo cardReaderInfo);
}
