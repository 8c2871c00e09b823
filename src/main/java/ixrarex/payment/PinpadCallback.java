/*
 * Receives pinpad outcomes: an int code, a cancel, or FlowState data.
 */
package ixrarex.payment;

public interface PinpadCallback {
    void onCode(int pinpadCode);
    void onCancel();
    void onData(FlowState flowState);
}
