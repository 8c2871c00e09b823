package ixrarex.payment;

/**
 * The remote config's terminal parameters as the payment core takes them (TerminalSettings).
 */
public class TerminalParams {
    public final String deviceId;
    public final boolean logSendingEnabled;
    public final boolean crashReportsEnabled;

    public TerminalParams(String deviceId, boolean logSendingEnabled, boolean crashReportsEnabled) {
        this.deviceId = deviceId;
        this.logSendingEnabled = logSendingEnabled;
        this.crashReportsEnabled = crashReportsEnabled;
    }
}
