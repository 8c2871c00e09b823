package ixrarex.payment;

/**
 * What a manual card entry is started with: the keyed-in card details as JSON (ManualPaymentInfo),
 * the card number, expiry and CVV when already known, the screen configuration, the operation,
 * its amount and the terminal data.
 */
public class TransactionData {
    public final String manualInfo;
    public final String pan;
    public final String expiry;
    public final String cvv;
    public final ScreenConfig screenConfig;
    public final CardOperationType operationType;
    public final long amount;
    public final String terminalData;

    public TransactionData(String manualInfo, String pan, String expiry, String cvv, ScreenConfig screenConfig, CardOperationType operationType, long amount, String terminalData) {
        this.manualInfo = manualInfo;
        this.pan = pan;
        this.expiry = expiry;
        this.cvv = cvv;
        this.screenConfig = screenConfig;
        this.operationType = operationType;
        this.amount = amount;
        this.terminalData = terminalData;
    }
}
