package ixrarex.payment;

/**
 * Holds no state, so any two instances are interchangeable.
 * It declares no state of its own; what it holds is the register answer's (PaymentRegisterResponse),
 * as the reversal register's answer (AutoRequestCallback) is read as a register's
 * (TransactionCallbackHandler2).
 */
public class EmptyModel extends PaymentRegisterResponse {}
