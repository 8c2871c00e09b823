// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): the outcome's error indication.
package com.mastercard.terminalsdk.objects;

public class ErrorIndication {
    public enum L1_Error_Code {
        OK,
        TIMEOUT_ERROR,
        TRANSMISSION_ERROR,
        PROTOCOL_ERROR
    }

    public final L1_Error_Code l1;
    /** Status word of the last card response, or 0 when none was read. */
    public final int sw12;
    public final String message;

    public ErrorIndication(L1_Error_Code l1, int sw12, String message) {
        this.l1 = l1;
        this.sw12 = sw12;
        this.message = message;
    }

    public L1_Error_Code getL1() {
        return l1;
    }

    @Override
    public String toString() {
        return "ErrorIndication{l1=" + l1 + ", sw12=" + Integer.toHexString(sw12) + ", message=" + message + "}";
    }
}
