package ixrarex.payment;

/**
 * Keeps a fixed reference to the host activity for later use.
 */
public class ContextHolder {

    public final HostActivity context;

    public ContextHolder(HostActivity context) {
        this.context = context;
    }

}
