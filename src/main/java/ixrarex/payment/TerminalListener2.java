package ixrarex.payment;

/**
 * Receives an error code with its response. A Callback11 can be attached.
 */
public interface TerminalListener2 {
    void handle(ErrorCode s, ErrorResponse4 r);

    void attachListener(Callback11 listener);
}
