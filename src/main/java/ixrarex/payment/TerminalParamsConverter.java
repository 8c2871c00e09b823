package ixrarex.payment;

/**
 * Parses the remote config's flags; a missing or other text than "true" reads as false.
 */
public class TerminalParamsConverter extends NullSafeConverter2<HostResponse, TerminalParams> {
    @Override
    public TerminalParams convertNonNull(HostResponse response) {
        return new TerminalParams(response.deviceId, Boolean.parseBoolean(response.logSendingEnabled),
                Boolean.parseBoolean(response.crashReportsEnabled));
    }
}
