package ixrarex.payment;

/**
 * Fixes the listener's type to TransactionMessage and adds no members.
 */
public interface MessageSource extends TransactionListener5<TransactionMessage> {
}
