package ixrarex.payment;

/**
 * Work that is held back until the device is ready for it.
 */
public interface DeferredAction {

    void execute();
}
