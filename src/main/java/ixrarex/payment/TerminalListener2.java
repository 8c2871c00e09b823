package ixrarex.payment;

/**
 * Receives an error code with its response. A DeviceState can be attached.
 */
public interface TerminalListener2 {
    void handle(ErrorCode s, ErrorResponse4 r);

    void attachListener(DeviceState listener);
}
