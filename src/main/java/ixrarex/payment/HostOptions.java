package ixrarex.payment;

/**
 * The payment options the core and the showcase are started with: currency, amount ceiling,
 * the card entry modes the build allows, and the app's version.
 */
public class HostOptions {
    public final Integer currencyCode;
    public final long maxAmount;
    public final boolean allowContactless;
    public final boolean allowManualEntry;
    public final boolean allowFallback;
    public final boolean forceOnline;
    public final String appVersion;
    public final boolean logSendingEnabled;

    public HostOptions(Integer currencyCode, long maxAmount, boolean allowContactless, boolean allowManualEntry,
                       boolean allowFallback, boolean forceOnline, String appVersion, boolean logSendingEnabled) {
        this.currencyCode = currencyCode;
        this.maxAmount = maxAmount;
        this.allowContactless = allowContactless;
        this.allowManualEntry = allowManualEntry;
        this.allowFallback = allowFallback;
        this.forceOnline = forceOnline;
        this.appVersion = appVersion;
        this.logSendingEnabled = logSendingEnabled;
    }
}
