package ixrarex.payment;

/**
 * Hears a reader error, as the common error it stands for.
 */
public interface TerminalErrorListener {
    void onError(TerminalError error);
}
