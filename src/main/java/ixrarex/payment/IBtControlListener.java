package ixrarex.payment;

/**
 * A screen that takes part in activating a Bluetooth card reader (ActivationReaderFragment).
 */
public interface IBtControlListener {
}
