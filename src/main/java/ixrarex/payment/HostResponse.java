package ixrarex.payment;

/**
 * The terminal's parameters as the remote config gives them (DialogUtils.toTerminalParams):
 * strings, parsed by TerminalParamsConverter.
 */
public class HostResponse {
    public final String deviceId;
    public final String logSendingEnabled;
    public final String crashReportsEnabled;

    public HostResponse(String deviceId, String logSendingEnabled, String crashReportsEnabled) {
        this.deviceId = deviceId;
        this.logSendingEnabled = logSendingEnabled;
        this.crashReportsEnabled = crashReportsEnabled;
    }
}
