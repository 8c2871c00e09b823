package ixrarex.payment;

/**
 * The addresses and identifiers an operation is sent with: its session, where to return on
 * success or failure, attached data, the client's IP and the terminal.
 */
public class OperationParameters {
    public final String sessionUrl;
    public final String successUrl;
    public final String failUrl;
    public final String attachData;
    public final String clientIp;
    public final String terminalId;

    public OperationParameters(String sessionUrl, String successUrl, String failUrl, String attachData,
                               String clientIp, String terminalId) {
        this.sessionUrl = sessionUrl;
        this.successUrl = successUrl;
        this.failUrl = failUrl;
        this.attachData = attachData;
        this.clientIp = clientIp;
        this.terminalId = terminalId;
    }
}
