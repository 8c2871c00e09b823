package ixrarex.payment;

/**
 * Kind of request: connection test or operation.
 */
public enum CommandKind {
    /**
     * Listed first, so UNKNOWN has ordinal 0.
     */
    UNKNOWN,
    TEST_CONNECTION,
    OPERATION
}
