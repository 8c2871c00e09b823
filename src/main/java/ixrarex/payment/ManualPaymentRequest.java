package ixrarex.payment;

/**
 * A manual card payment as the reader takes it (SignDevice.startManualPayment): the fields of the
 * TransactionData it was mapped from.
 */
public class ManualPaymentRequest {
    public final String manualInfo;
    public final String pan;
    public final String expiry;
    public final String cvv;
    public final ScreenConfig screenConfig;
    public final CardOperationType operationType;
    public final long amount;
    public final String terminalData;

    public ManualPaymentRequest(String manualInfo, String pan, String expiry, String cvv, ScreenConfig screenConfig, CardOperationType operationType, long amount, String terminalData) {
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
