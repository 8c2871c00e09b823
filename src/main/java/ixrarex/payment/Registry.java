package ixrarex.payment;

/**
 * Holds the process-wide registry entry. Value suppliers read {@link #entry} before they read
 * their value, so that this class is initialized first.
 */
public final class Registry {
    public static final RegistryEntry entry = new RegistryEntry();

    private Registry() {
    }
}
