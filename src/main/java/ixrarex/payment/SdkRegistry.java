package ixrarex.payment;

/**
 * Holds the reader SDK's one state. Its class is the lock under which the SDK is set up.
 */
public final class SdkRegistry {
    public static final SdkRegistryState STATE = new SdkRegistryState();

    private SdkRegistry() {
    }
}
