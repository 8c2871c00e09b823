package ixrarex.payment;

/**
 * How an operation started by an external application ended; sent back in the
 * internalOperationResultTypeKeyApi extra.
 */
public enum OperationResultType {
    SUCCESS,
    ERROR
}
