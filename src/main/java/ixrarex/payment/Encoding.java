package ixrarex.payment;

/**
 * The terminal's own reader settings for a card read (Settings2.encoding), as SearchOptionsConverter
 * hands them to the reader's SearchOptions: the switches, the retry count and the timeout (null
 * when not set), the capability override and the risk checks.
 */
public class Encoding {
    public final boolean enabled;
    public final boolean verbose;
    public final Integer maxRetries;
    public final Integer timeoutMs;
    public final boolean overrideEnabled;
    public final boolean riskChecksEnabled;

    public Encoding(boolean enabled, boolean verbose, Integer maxRetries, Integer timeoutMs,
            boolean overrideEnabled, boolean riskChecksEnabled) {
        this.enabled = enabled;
        this.verbose = verbose;
        this.maxRetries = maxRetries;
        this.timeoutMs = timeoutMs;
        this.overrideEnabled = overrideEnabled;
        this.riskChecksEnabled = riskChecksEnabled;
    }
}
