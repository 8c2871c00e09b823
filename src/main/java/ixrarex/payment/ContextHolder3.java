package ixrarex.payment;

/**
 * Holds a DisconnectHelper fixed at construction.
 */
public class ContextHolder3 {
    public final DisconnectHelper storage;


    public ContextHolder3(final DisconnectHelper storage) {
        this.storage = storage;
    }
}
