package ixrarex.payment;

/**
 * Whether the core is already connected to the processing server (available), so a start only
 * has to register its listener instead of initializing again.
 */
public class GoConfig {

    public static GoConfig current;

    public volatile boolean available;

    public static synchronized GoConfig getInstance() {
        if (current == null) {
            current = new GoConfig();
        }
        return current;
    }
}
