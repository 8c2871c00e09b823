package ixrarex.payment;

/**
 * What the host answered to a registered payment: its date and time, the merchant it was made
 * for, and the receipt text to print under a signature. A confirmation request is built from it.
 */
public class PaymentOutcome {
    public String date;
    public String time;
    public String merchantId;
    public String merchantName;
    public String receiptText;
}
