package ixrarex.payment;

/**
 * The events of the payment core's interface (InterfaceManager).
 */
public final class InterfaceEvents {

    private InterfaceEvents() {
    }

    /**
     * Hears the interface's events; every event has an empty default, so a listener overrides only
     * the ones it needs (InterfaceManagerAdapter needs none).
     */
    public interface Listener {
    }
}
