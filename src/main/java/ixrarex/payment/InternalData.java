package ixrarex.payment;

/**
 * The session's internal data entry ("InternalData" in SessionStore.transactionValues), which
 * must be present before an extended printing result is sent.
 */
public class InternalData {
}
