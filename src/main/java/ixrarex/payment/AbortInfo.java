package ixrarex.payment;

/**
 * What to do once the reader has stopped the card session.
 */
public interface AbortInfo {

    void run();
}
