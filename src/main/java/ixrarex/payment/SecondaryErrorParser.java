package ixrarex.payment;

/**
 * Reads a reader's error type as the common reader error of the same meaning; null and a type
 * with no counterpart give UNKNOWN.
 */
public class SecondaryErrorParser {

    public ErrorCode4 parse(ErrorCode5 type) {
        if (type == null) {
            return ErrorCode4.UNKNOWN;
        }
        switch (type) {
            case INITIALIZATION_ERROR:
                return ErrorCode4.INITIALIZATION;
            case LOAD_AID_ERROR:
                return ErrorCode4.LOAD_AID_ERROR;
            case CLEAR_AIDS_ERROR:
                return ErrorCode4.CLEAR_AIDS;
            case LOAD_PUBLIC_KEYS_ERROR:
                return ErrorCode4.LOAD_PUBLIC_KEYS;
            case CLEAR_PUBLIC_KEY_ERROR:
                return ErrorCode4.CLEAR_PUBLIC_KEYS;
            case GET_DEVICE_INFO_ERROR:
                return ErrorCode4.GET_DEVICE_INFO;
            case STOP_READER_ERROR:
                return ErrorCode4.STOP_READER;
            case WRITE_TERMINAL_KEY_ERROR:
                return ErrorCode4.WRITE_TERMINAL_KEY_ERROR;
            case GET_TLV_ERROR:
                return ErrorCode4.GET_TLV;
            case READ_CARD_ERROR:
                return ErrorCode4.READ_CARD;
            case START_TRANSACTION_ERROR:
                return ErrorCode4.START_TRANSACTION_ERROR;
            case COMPLETE_TRANSACTION_ERROR:
                return ErrorCode4.COMPLETE_TRANSACTION;
            case PIN_ENTER_ERROR:
                return ErrorCode4.ENTER_PIN_INTERNAL_ERROR;
            default:
                return ErrorCode4.UNKNOWN;
        }
    }

    /** parse under the name the card payment's controller calls it by. */
    public ErrorCode4 map(ErrorCode5 type) {
        return parse(type);
    }
}
