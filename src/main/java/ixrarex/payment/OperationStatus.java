package ixrarex.payment;

/**
 * Where an operation stands; an operation is REGISTER once its data is registered.
 */
public enum OperationStatus {
    REGISTER
}
