package ixrarex.payment;

/**
 * The status part of a reader screen, as CombinedCallbacks puts one together: the payment
 * listeners built so (card, cash, QR and Alipay payments) wait for the customer's data and the
 * reader's activation as TransactionManagerImpl's UserInputState; it adds no calls of its own.
 */
public interface ReaderStatusView<T extends Notification2> extends UserInputState<T> {
}
