package ixrarex.payment;

/**
 * The app's callback for a run paid outside the card reader: e-commerce link, dynamic QR, mVisa.
 */
public interface ExternalPaymentCallback<T extends Notification2> extends TransactionCallback<T> {
}
