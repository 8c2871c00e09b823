package ixrarex.payment;

/**
 * The callback of a reader's AID load, as the reader reports a failed load to it.
 */
public interface AidLoadingCallback extends Marker17 {
    void onError(TerminalError error);
}
