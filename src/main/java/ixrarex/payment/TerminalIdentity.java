package ixrarex.payment;

/**
 * The terminal and merchant ids the processing server knows this terminal by; they go on every
 * transaction the SDK core starts. Null until the terminal has been set up.
 */
public class TerminalIdentity {

    public volatile String terminalId;
    public volatile String merchantId;

    public String getTerminalId() {
        return terminalId;
    }

    public String getMerchantId() {
        return merchantId;
    }
}
