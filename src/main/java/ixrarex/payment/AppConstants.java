package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * The measurement flags' shared state. The value suppliers read threadUtils first, so that this
 * class is initialized before any flag is read.
 */
public final class AppConstants {

    /**
     * The measurement context the flags read their providers through. Nothing in this app starts
     * the measurement service, so it stays null, and while it is null every FeatureFlag answers its
     * default without asking a provider.
     */
    public static ThreadUtils threadUtils;

    /** Every flag whose cached value a refresh renews (FeatureFlag.get walks them). */
    public static final List<FeatureFlag> flags = new ArrayList<>();

    private AppConstants() {
    }

    /**
     * A flag provider refused to be read (SecurityException): the flag falls back to its default;
     * the refusal is only logged.
     */
    public static void reportSecurityException(Exception e) {
        Log2.warn("Flag provider refused the read: %s", e.getMessage());
    }
}
