/*
 * Process-wide holder of the current PublicKeySet. initialize must run before getInstance;
 * otherwise getInstance logs an error and throws IllegalStateException.
 */
package ixrarex.payment;

public class PublicKeyHolder {

    public static PublicKeyHolder instance;
    public static boolean initialized;
    /**
     * Whether the last key list offered matched the one already on the reader.
     */
    public static boolean publicKeysEqual;
    public PublicKeySet keys = new PublicKeySet();

    /**
     * Both static methods synchronize on the class, so getInstance sees the holder stored by the
     * most recent initialize.
     */
    public static synchronized PublicKeyHolder getInstance() {
        if (instance == null) {
            Log2.error("PublicKeyHolder has not been initialized!");
            throw new IllegalStateException("PublicKeyHolder has not been initialized!");
        }

        return instance;
    }

    public static synchronized void initialize() {
        // Each call replaces the holder with a new one that has a fresh PublicKeySet, discarding
        // keys held by the previous holder.
        instance = new PublicKeyHolder();
    }
}
