package ixrarex.payment;

/**
 * Told what a dynamic QR payment shows: the QR code to display, then each status update.
 */
public interface QrPaymentListener {

    void showQrCode(String qrUrl, PayloadFormat qrFormat);

    void onUpdate(TransactionData5 readerData);
}
