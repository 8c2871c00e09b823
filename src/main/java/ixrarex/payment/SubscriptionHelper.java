package ixrarex.payment;

/**
 * Checks shared by the Subscription-based operators: a subscription is set only once, and a
 * request must ask for at least one item. Violations go to RxPlugins.onError.
 */
public final class SubscriptionHelper {

    private SubscriptionHelper() {
    }

    /**
     * True when no subscription was set yet. A second one is cancelled at once and reported.
     */
    public static boolean validate(Subscription current, Subscription next) {
        if (next == null) {
            RxPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.cancel();
            RxPlugins.onError(new IllegalStateException("Subscription already set!"));
            return false;
        }
        return true;
    }

    /**
     * True for a positive request; zero or less is reported and ignored.
     */
    public static boolean validate(long n) {
        if (n <= 0) {
            RxPlugins.onError(new IllegalArgumentException("n > 0 required but it was " + n));
            return false;
        }
        return true;
    }

    /**
     * Reports that more items were emitted than requested; the count left is n.
     */
    public static void reportMoreProduced(long n) {
        RxPlugins.onError(new IllegalStateException("More produced than requested: " + n));
    }
}
