package ixrarex.payment;

import java.io.Serializable;

/**
 * State flags of a transaction. locked is set once the operation is opened on the host.
 */
public class Flags implements Serializable {
    public boolean locked;

    @Override
    public String toString() {
        return "Flags{locked=" + locked + '}';
    }
}
