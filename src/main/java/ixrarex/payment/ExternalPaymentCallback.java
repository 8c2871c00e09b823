package ixrarex.payment;

/**
 * The app's callback for a run paid outside the card reader (e-commerce link, dynamic QR, mVisa):
 * the QR payment screens' listeners (CardReaderCallback). The run tells it the code to show and
 * its transaction's events; the result step (SuccessHandler) takes it as it is, its amount having
 * been asked just before (OperationStepCallback).
 */
public interface ExternalPaymentCallback<T extends Notification2> extends PrinterContract<T, TaskResult<PaymentRequest, ResultPayload>>,
        CardReaderEvents, SimpleOperationListener<T> {

    /** The code to show (its content and the format the content is in). */
    void onCardReaderChanged(String name, PayloadFormat cardReaderInfo);
}
