package ixrarex.payment;

/**
 * Reads a reader's error code as the common reader error of the same meaning. Most codes share
 * the name; the AID, CAPK and a few device codes are named differently there. A code with no
 * counterpart, and null, give null.
 */
public class PrimaryErrorParser {

    public ErrorCode4 parse(ErrorCode2 code) {
        if (code == null) {
            return null;
        }
        switch (code) {
            case AIDS_VALIDATION_ERROR:
                return ErrorCode4.LOAD_INCORRECT_AID_ERROR;
            case AIDS_ABSENT_ERROR:
                return ErrorCode4.LOAD_AID_ABSENT_ERROR;
            case AIDS_SAVING_ERROR:
                return ErrorCode4.LOAD_AID_ERROR;
            case CLEAR_AIDS_ERROR:
                return ErrorCode4.CLEAR_AIDS;
            case CAPKS_VALIDATION_ERROR:
                return ErrorCode4.LOAD_INCORRECT_PUBLIC_KEY_ERROR;
            case CAPKS_ABSENT_ERROR:
                return ErrorCode4.LOAD_PUBLIC_KEYS_ABSENT_ERROR;
            case CAPKS_SAVING_ERROR:
                return ErrorCode4.LOAD_PUBLIC_KEYS;
            case CLEAR_CAPKS_ERROR:
                return ErrorCode4.CLEAR_PUBLIC_KEYS;
            case GET_DEVICE_INFO_ERROR:
                return ErrorCode4.GET_DEVICE_INFO;
            case STOP_READER_ERROR:
                return ErrorCode4.STOP_READER;
            case READ_CARD_ERROR:
                return ErrorCode4.READ_CARD;
            case GET_TLV_ERROR:
                return ErrorCode4.GET_TLV;
            case COMPLETE_TRANSACTION_ERROR:
                return ErrorCode4.COMPLETE_TRANSACTION;
            case INITIALIZATION_ERROR:
                return ErrorCode4.INITIALIZATION;
            default:
                try {
                    return ErrorCode4.valueOf(code.name());
                } catch (IllegalArgumentException e) {
                    return null;
                }
        }
    }

    /** parse under the name the card payment's controller calls it by. */
    public ErrorCode4 map(ErrorCode2 code) {
        return parse(code);
    }
}
