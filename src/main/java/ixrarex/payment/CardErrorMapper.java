/*
 * Translates a terminal error into the matching ErrorInfo value. The argument is cast to
 * TerminalError, and its ordinal picks the result through one switch. The mapping therefore
 * depends on the declaration order of TerminalError, not on the constant names. Inserting or
 * reordering TerminalError constants shifts every later mapping with no compile error. Ordinals
 * with no case fall to ErrorInfo.UNKNOWN. The chosen value has its label field set to null before
 * it is returned.
 */
package ixrarex.payment;

public class CardErrorMapper extends NullSafeConverter {

    @Override
    public Object convert(Object reason) {
        // Every branch of the switch below assigns this, the default branch included, so it is
        // never null when label is cleared.
        ErrorInfo output;
        // An argument that is not a TerminalError fails here with ClassCastException, before any
        // case is chosen. Each case from 0 through 47 names exactly one ErrorInfo constant; for
        // example ordinal 0 gives PAN_EQULSE and ordinal 3 gives RETURNED_BY_TIMEOUT.
        switch (((TerminalError) reason).ordinal()) {
            case 0:
                output = ErrorInfo.PAN_EQULSE;
                break;
            case 1:
                output = ErrorInfo.EMV_PIN_CANCEL;
                break;
            case 2:
                output = ErrorInfo.NOT_ACCEPTED;
                break;
            case 3:
                output = ErrorInfo.RETURNED_BY_TIMEOUT;
                break;
            case 4:
                output = ErrorInfo.TPK_ACCESS;
                break;
            case 5:
                output = ErrorInfo.CHIP_ACCESS;
                break;
            case 6:
                output = ErrorInfo.PUBLIC_KEY_LOADING;
                break;
            case 7:
                output = ErrorInfo.AIDS_LOADING;
                break;
            case 8:
                output = ErrorInfo.BATTERY_TOO_LOW;
                break;
            case 9:
                output = ErrorInfo.TIME_OUT;
                break;
            // Example: the TerminalError constant declared eleventh has ordinal 10 and maps to
            // GENERAL_FAILURE, whatever that constant is called.
            case 10:
                output = ErrorInfo.GENERAL_FAILURE;
                break;
            case 11:
                output = ErrorInfo.APPLICATION_SELECTION_FAILURE;
                break;
            case 12:
                output = ErrorInfo.INITIATE_APPLICATION_PROCESSING_FAILURE;
                break;
            case 13:
                output = ErrorInfo.READ_APPLICATION_DATA_FAILURE;
                break;
            case 14:
                output = ErrorInfo.OFFLINE_DATA_AUTHENTICATION_FAILURE;
                break;
            case 15:
                output = ErrorInfo.PROCESS_RESTRICTIONS_FAILURE;
                break;
            case 16:
                output = ErrorInfo.TERMINAL_RISK_MANAGEMENT_FAILURE;
                break;
            case 17:
                output = ErrorInfo.CARDHOLDER_VERIFICATION_METHOD_FAILURE;
                break;
            case 18:
                output = ErrorInfo.TERMINAL_ACTION_ANALYSIS_FAILURE;
                break;
            case 19:
                output = ErrorInfo.CARD_ACTION_ANALYSIS_FAILURE;
                break;
            case 20:
                output = ErrorInfo.COMPLETION_FAILURE;
                break;
            case 21:
                output = ErrorInfo.TRANSACTION_TERMINATED;
                break;
            case 22:
                output = ErrorInfo.NO_ANSWER_TO_RESET;
                break;
            case 23:
                output = ErrorInfo.SWIPED_READ_FAILURE;
                break;
            case 24:
                output = ErrorInfo.CARD_REMOVED;
                break;
            case 25:
                output = ErrorInfo.USER_CANCELLED;
                break;
            case 26:
                output = ErrorInfo.NO_SUPPORTED_APPLICATIONS;
                break;
            case 27:
                output = ErrorInfo.CARD_BLOCKED;
                break;
            case 28:
                output = ErrorInfo.CHIP_READ_FAILURE;
                break;
            case 29:
                output = ErrorInfo.USER_TIME_OUT;
                break;
            case 30:
                output = ErrorInfo.DUKPT_KEY_FAILURE;
                break;
            case 31:
                output = ErrorInfo.MKSK_KEY_FAILURE;
                break;
            case 32:
                output = ErrorInfo.NOT_ALLOWED;
                break;
            case 33:
                output = ErrorInfo.EXP_DATE;
                break;
            case 34:
                output = ErrorInfo.MANDATORY_CHIP;
                break;
            case 35:
                output = ErrorInfo.ACCEPT_CHIP_CARD;
                break;
            case 36:
                output = ErrorInfo.ERROR_PIN_BY_PASS;
                break;
            case 37:
                output = ErrorInfo.FIRMWARE_UPLOAD_ABORTED;
                break;
            case 38:
                output = ErrorInfo.DUPLICATE_AID;
                break;
            case 39:
                output = ErrorInfo.TIMEOUT_ENTERING_PIN;
                break;
            case 40:
                output = ErrorInfo.DECLINED_OFFLINE;
                break;
            case 41:
                output = ErrorInfo.NOT_SUPPORTED_CVM_TYPE;
                break;
            case 42:
                output = ErrorInfo.TRANSACTION_LIMIT_EXCEEDED;
                break;
            case 43:
                output = ErrorInfo.ENTER_PIN_DISPLAY_ERROR;
                break;
            case 44:
                output = ErrorInfo.ENTER_PIN_INTERNAL_ERROR;
                break;
            case 45:
                output = ErrorInfo.DEVICE_NFC_DISABLED;
                break;
            case 46:
                output = ErrorInfo.DEVICE_NFC_ABSENT;
                break;
            case 47:
                output = ErrorInfo.MAGSTRIPE_MODE_NOT_SUPPORTED;
                break;
            // Any ordinal of 48 or above lands here and reports UNKNOWN until a case is written
            // for it; this includes a constant added to TerminalError after the forty-eighth.
            default:
                output = ErrorInfo.UNKNOWN;
                break;
        }
        // Sets label to null on the selected ErrorInfo object itself before returning it, so the
        // caller receives it with no label.
        output.label = null;
        return output;
    }
}
