package ixrarex.payment;

/**
 * Sets up the reader SDK: records the set-up in the registry's state. Made under the
 * SdkRegistry class lock.
 */
public class SdkInitializer {
    public SdkInitializer() {
        SdkRegistry.STATE.initializations++;
    }
}
