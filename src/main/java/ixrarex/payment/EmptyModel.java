package ixrarex.payment;

/**
 * Holds no state, so any two instances are interchangeable.
 * It declares no fields of its own: the reversal register's answer (AutoRequestCallback) is read
 * as a register's answer (TransactionCallbackHandler2).
 */
public class EmptyModel extends PaymentRegisterResponse {}
