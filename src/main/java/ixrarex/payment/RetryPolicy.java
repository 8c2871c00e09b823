package ixrarex.payment;

/**
 * How a failed task is tried again: the backoff kind and its first and longest waits, in
 * seconds.
 */
public final class RetryPolicy {
    public static final int POLICY_EXPONENTIAL = 1;
    public static final int POLICY_LINEAR = 2;

    /** Exponential backoff from 30 seconds up to an hour. */
    public static final RetryPolicy DEFAULT = new RetryPolicy();

    public final int policy;
    public final int initialBackoff;
    public final int maximumBackoff;

    public RetryPolicy() {
        this(POLICY_EXPONENTIAL, 30, 3600);
    }

    public RetryPolicy(int policy, int initialBackoff, int maximumBackoff) {
        this.policy = policy;
        this.initialBackoff = initialBackoff;
        this.maximumBackoff = maximumBackoff;
    }
}
