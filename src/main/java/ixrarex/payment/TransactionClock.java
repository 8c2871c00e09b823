/*
 * Supplies transaction time stamps through one shared instance; each now() call reads the current
 * system time afresh.
 */
package ixrarex.payment;

import java.util.Date;

/**
 * The time stamped on a transaction.
 */
public class TransactionClock {

    public static final TransactionClock instance = new TransactionClock();

    public static TransactionClock getInstance() {
        return instance;
    }

    public Date now() {
        return new Date();
    }
}
