package app.ixrarex.payment;

/**
 * The device check the splash screen runs before anything else.
 */
public interface SecurityCheck {

    /**
     * True when the app may run on this device.
     */
    boolean check();
}
