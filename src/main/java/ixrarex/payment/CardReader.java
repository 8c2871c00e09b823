package ixrarex.payment;

/**
 * The card reader a card flow drives: it connects to a device, runs a payment or a refund,
 * exchanges with the server and shows its state on the screen it is attached to.
 */
public interface CardReader extends ReaderView, TransactionDetailsHolder {

    /** Connects to the bonded device of this name. */
    void selectDevice(String deviceName);

    /** Picks the reader with this serial number from the saved list. */
    void selectReader(String serialNumber);

    /** Drops the current operation and connection state. */
    void reset();

    void startPayment(PresenterView listener);

    /** Continues a payment that was left pending. */
    void continuePayment(PresenterView listener);

    void startRefund(RefundListener listener);

    /** Sends the card data to the server; showSuccessDialog asks for a success dialog after it. */
    void exchangeWithServer(boolean showSuccessDialog);

    /** Shows the reader's state on this screen from now on. */
    void attach(ActivityContext activity);
}
