package ixrarex.payment;

/**
 * Whose copy of a slip is printed. Slip elements switch on the ordinal: the cashier copy carries
 * the signature, the customer copy its own label, and NONE prints neither.
 */
public enum OperatorRole {
    CASHIER,
    CUSTOMER,
    NONE
}
