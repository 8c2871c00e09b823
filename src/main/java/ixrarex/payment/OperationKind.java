package ixrarex.payment;

/**
 * What a reader run is for: a card payment, loading the terminal keys and parameters (a report),
 * or a status exchange with the processing host.
 */
public enum OperationKind {
    PAYMENT,
    GET_REPORT,
    GET_STATUS;

    /**
     * The reader run a transaction of this type makes: only a payment runs one, so every other
     * type, and null, gives null.
     */
    public static OperationKind from(CardOperationType type) {
        return type == CardOperationType.PAYMENT ? PAYMENT : null;
    }
}
