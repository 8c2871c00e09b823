package ixrarex.payment;

/**
 * Holds the owner whose context a ToastRunnable shows its toast in.
 */
public class ToastHelper {
    public final Object owner;

    public ToastHelper(Object owner) {
        this.owner = owner;
    }
}
