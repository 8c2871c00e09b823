package ixrarex.payment;

/**
 * Told when the reader reaches a call that the current payment mode does not support.
 */
public interface ReaderCallbacks {

    void unsupportedMethod();
}
