/*
 * Immutable timeout in milliseconds, retry count and attempt limit, copied from a Builder whose
 * public fields are assigned directly; any Builder field left unset gives zero.
 */
package ixrarex.payment;

public class TimeoutConfig extends Placeholder7 {

    public final long timeoutMillis;
    public final int retryCount;
    public final int maxAttempts;

    private TimeoutConfig(Builder builder) {
        timeoutMillis = builder.timeoutMillis;
        retryCount    = builder.retryCount;
        maxAttempts   = builder.maxAttempts;
    }

    public static class Builder {

        public long timeoutMillis;
        public int retryCount;
        public int maxAttempts;

    }
}
