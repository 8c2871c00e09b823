package ixrarex.payment;

/**
 * Holds a DeviceHandle fixed at construction.
 */
public class ContextHolder3 {
    public final DeviceHandle storage;


    public ContextHolder3(final DeviceHandle storage) {
        this.storage = storage;
    }
}
