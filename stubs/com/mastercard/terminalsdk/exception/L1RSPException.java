// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): a level-1 (card transport) error.
package com.mastercard.terminalsdk.exception;

import com.mastercard.terminalsdk.objects.ErrorIndication;

public class L1RSPException extends Exception {
    public final ErrorIndication.L1_Error_Code errorCode;

    public L1RSPException(String message, ErrorIndication.L1_Error_Code errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorIndication.L1_Error_Code getErrorCode() {
        return errorCode;
    }
}
