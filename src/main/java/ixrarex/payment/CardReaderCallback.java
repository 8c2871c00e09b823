package ixrarex.payment;

/**
 * Adds the QR code to show for a QR payment: its content and the format the content is in.
 */
public interface CardReaderCallback<T extends Notification2>
        extends CombinedCallbacks<T>, CardReaderEvents, PrinterContract<T, TaskResult<PaymentRequest, ResultPayload>>, ExternalPaymentCallback<T> {
    void onCardReaderChanged(String name, PayloadFormat cardReaderInfo);
}
