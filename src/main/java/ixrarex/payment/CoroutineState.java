package ixrarex.payment;

/**
 * Declaration order fixes ordinal(): COROUTINE_SUSPENDED 0, UNDECIDED 1, RESUMED 2.
 */
public enum CoroutineState {
    COROUTINE_SUSPENDED,

    UNDECIDED,

    RESUMED;
}
