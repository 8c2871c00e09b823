/*
 * Error codes the card reader reports. Each constant has a string code and a message, and can be
 * translated to the shared TerminalError values. toCommonError looks up a code string among the
 * constants and falls back to UNKNOWN; mapToCommonError then folds related codes into one common
 * error. Seven constants have no case of their own and become TerminalError.UNKNOWN:
 * INITIALIZATION, GET_DEVICE_INFO, STOP_READER, GET_TLV, START_TRANSACTION_ERROR,
 * COMPLETE_TRANSACTION and UNKNOWN.
 */
package ixrarex.payment;

public enum ErrorCode4 implements ReaderError {

    INITIALIZATION("-1", "Initialization error"),
    DEVICE_NFC_ABSENT("-2", "Device NFC absent"),
    LOAD_AID_ERROR("-3", "Load AIDs error"),
    LOAD_AID_ABSENT_ERROR("-4", "Load AIDs is absent error"),
    LOAD_INCORRECT_AID_ERROR("-5", "Load AIDs is incorrect error"),
    CLEAR_AIDS("-6", "Clear AIDs error"),
    LOAD_PUBLIC_KEYS("-7", "Load public keys error"),
    LOAD_PUBLIC_KEYS_ABSENT_ERROR("-8", "Load public keys is absent error"),
    LOAD_INCORRECT_PUBLIC_KEY_ERROR("-9", "Load public keys is incorrect error"),
    CLEAR_PUBLIC_KEYS("-10", "Clear public keys error"),
    GET_DEVICE_INFO("-11", "Get device info error"),
    STOP_READER("-12", "Stop reader error"),
    WRITE_TERMINAL_KEY_ERROR("-13", "Write terminal key error"),
    GET_TLV("-14", "Get TLV error"),
    READ_CARD("-15", "Read card error"),
    READ_CARD_AID_ERROR("-16", "Read card AIDs error"),
    READ_CARD_CAPK_ERROR("-17", "Read card CAPKs error"),
    READ_CARD_CANCEL_ERROR("-18", "Read card cancel error"),
    READ_CARD_TIMEOUT_ERROR("-19", "Read card timeout error"),
    READ_CARD_DECLINE_ERROR("-20", "Read card decline error"),
    START_TRANSACTION_ERROR("-21", "Start transaction error"),
    COMPLETE_TRANSACTION("-22", "Complete transaction error"),
    NOT_SUPPORTED_CVM_TYPE("-23", "Not supported CVM type"),
    TRANSACTION_LIMIT_EXCEEDED("-24", "Transaction limit exceeded"),
    PIN_FORM_DISPLAY_ERROR("-25", "An error was occurred during the PIN form displaying"),
    ENTER_PIN_TIMEOUT("-26", "The enter pin time was over"),
    ENTER_PIN_CANCELLED_BY_USER("-27", "The user cancelled the PIN entering process"),
    ENTER_PIN_INTERNAL_ERROR("-28", "An error was occurred during the PIN entering"),
    DEVICE_NFC_DISABLED("-29", "NFC disabled"),
    EMPTY_CANDIDATES_LIST("-30", "There are no appropriate AIDS"),
    PROCESSING_ERROR("-31", "Processing error"),
    MAGSTRIPE_MODE_NOT_SUPPORTED("32", "Operations using the magnetic mode of the contactless card are prohibited"),
    UNKNOWN("-999", "Unknown");

    /**
     * toCommonError matches this string with equals, so the text must be exact: "-19" matches
     * READ_CARD_TIMEOUT_ERROR, but " -19" or "19" matches nothing.
     */
    public final String code;
    public final String message;

    ErrorCode4(final String code, final String message) {
        this.message = message;
        this.code = code;
    }

    @Override
    public String getCode() {
        return code;
    }

    /**
     * Returns null for every constant.
     */
    @Override
    public String getDetails() {
        return null;
    }

    /**
     * The result depends only on the argument, never on the constant it is called on. For example,
     * "-19" finds READ_CARD_TIMEOUT_ERROR and returns USER_TIME_OUT, while null or "-100" stays
     * UNKNOWN and returns TerminalError.UNKNOWN.
     */
    @Override
    public TerminalError toCommonError(String errorCode) {
        ErrorCode4 errorName = UNKNOWN;
        if (errorCode != null) {
            // The loop never breaks, so if two constants shared a code the later one would win;
            // the codes declared here are all distinct.
            for (ErrorCode4 error : ErrorCode4.values()) {
                if (error.getCode().equals(errorCode)) {
                    errorName = error;
                }
            }
        }
        return mapToCommonError(errorName);
    }

    /**
     * A null argument throws NullPointerException, because a switch on an enum cannot take null.
     */
    public static TerminalError mapToCommonError(ErrorCode4 errorCode) {
        switch (errorCode) {
            case DEVICE_NFC_ABSENT:
                return TerminalError.DEVICE_NFC_ABSENT;
            case LOAD_AID_ERROR:
            case LOAD_AID_ABSENT_ERROR:
            case LOAD_INCORRECT_AID_ERROR:
            case CLEAR_AIDS:
            case READ_CARD_AID_ERROR:
                // Failures from loading, clearing or reading AIDs all become one common error.
                return TerminalError.AIDS_LOADING;
            case LOAD_PUBLIC_KEYS:
            case LOAD_PUBLIC_KEYS_ABSENT_ERROR:
            case LOAD_INCORRECT_PUBLIC_KEY_ERROR:
            case CLEAR_PUBLIC_KEYS:
            case READ_CARD_CAPK_ERROR:
                // Failures with public keys, whether loading, clearing or reading CAPKs from a
                // card, all become one common error.
                return TerminalError.PUBLIC_KEY_LOADING;
            case WRITE_TERMINAL_KEY_ERROR:
                return TerminalError.TPK_ACCESS;
            // A plain read failure and a cancelled read both count as chip access errors.
            case READ_CARD:
            case READ_CARD_CANCEL_ERROR:
                return TerminalError.CHIP_ACCESS;
            case READ_CARD_TIMEOUT_ERROR:
                return TerminalError.USER_TIME_OUT;
            case READ_CARD_DECLINE_ERROR:
                return TerminalError.DECLINED_OFFLINE;
            case NOT_SUPPORTED_CVM_TYPE:
                return TerminalError.NOT_SUPPORTED_CVM_TYPE;
            case TRANSACTION_LIMIT_EXCEEDED:
                return TerminalError.TRANSACTION_LIMIT_EXCEEDED;
            case PIN_FORM_DISPLAY_ERROR:
                return TerminalError.ENTER_PIN_DISPLAY_ERROR;
            case ENTER_PIN_TIMEOUT:
                return TerminalError.TIMEOUT_ENTERING_PIN;
            // A user cancelling PIN entry becomes the general USER_CANCELLED.
            case ENTER_PIN_CANCELLED_BY_USER:
                return TerminalError.USER_CANCELLED;
            case ENTER_PIN_INTERNAL_ERROR:
                return TerminalError.ENTER_PIN_INTERNAL_ERROR;
            case DEVICE_NFC_DISABLED:
                return TerminalError.DEVICE_NFC_DISABLED;
            case EMPTY_CANDIDATES_LIST:
                return TerminalError.NO_SUPPORTED_APPLICATIONS;
            case PROCESSING_ERROR:
                return TerminalError.INITIATE_APPLICATION_PROCESSING_FAILURE;
            case MAGSTRIPE_MODE_NOT_SUPPORTED:
                return TerminalError.MAGSTRIPE_MODE_NOT_SUPPORTED;
            // This branch catches the seven constants that have no case above.
            default:
                return TerminalError.UNKNOWN;
        }
    }
}
