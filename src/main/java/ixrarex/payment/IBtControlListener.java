package ixrarex.payment;

/**
 * A screen that takes part in activating a Bluetooth card reader (ActivationReaderFragment).
 */
public interface IBtControlListener {

    /** A reader (login) picked from the list of saved ones. */
    void onReaderSelected(String reader);
}
