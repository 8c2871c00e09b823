/*
 * Mutable defaults for a new transaction: both codes start as 643, direction incoming, contact
 * type CONTACT.
 */
package ixrarex.payment;

/**
 * Transaction Defaults
 */
public class TransactionDefaults {

    public String numericCode = "643";
    public String code = "643";
    public TransactionType7 direction = TransactionType7.INCOMING;
    public ReaderState contactType = ReaderState.CONTACT;
}
