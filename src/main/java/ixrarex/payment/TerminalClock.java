package ixrarex.payment;

import java.util.Date;

/**
 * The time a reader's transaction is stamped with.
 */
public class TerminalClock {
    public Date now() {
        return new Date();
    }
}
