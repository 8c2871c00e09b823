package ixrarex.payment;

/**
 * What to do once the reader has stopped the card session.
 */
public interface AbortInfo {

    void run();

    /** run under the name the card payment's controller calls it by. */
    default void onAborted() {
        run();
    }
}
