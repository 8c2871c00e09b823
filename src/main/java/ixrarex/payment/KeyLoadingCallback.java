package ixrarex.payment;

/**
 * The callback of a reader's key load (public keys, master and session keys), as the reader
 * reports a failed load to it.
 */
public interface KeyLoadingCallback extends ListenerMarker {
    void onError(TerminalError error);
}
