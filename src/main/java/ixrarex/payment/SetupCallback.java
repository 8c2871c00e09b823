package ixrarex.payment;

/**
 * Told by a reader update step what comes next: the reader configuration, or a reboot failure.
 */
public interface SetupCallback {

    void onPrepareConfiguration();

    void onRebootError();
}
