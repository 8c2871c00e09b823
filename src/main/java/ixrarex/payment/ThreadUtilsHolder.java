package ixrarex.payment;

/**
 * The shared ThreadUtils that the cache suppliers take before they read their cache.
 */
public final class ThreadUtilsHolder {
    public static final ThreadUtils instance = new ThreadUtils();

    private ThreadUtilsHolder() {
    }
}
