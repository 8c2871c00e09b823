package ixrarex.payment;

/**
 * Four follow-up actions an operation may need, where NO_REQUIRES means none.
 */
public enum Requirement {

    NO_REQUIRES,
    REVERSAL,
    ADVICE,
    REPEAT_ONLINE

}
