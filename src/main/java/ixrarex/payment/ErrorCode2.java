/*
 * Lists failure codes for AID and CAPK storage, device info, NFC, card reading, PIN entry and
 * transaction steps. Each constant is tied to a negative number running from -1 to -33, and
 * UNKNOWN uses -999.
 */
package ixrarex.payment;

public enum ErrorCode2 {
    AIDS_VALIDATION_ERROR(-1),
    AIDS_ABSENT_ERROR(-2),
    AIDS_SAVING_ERROR(-3),
    CLEAR_AIDS_ERROR(-4),
    CAPKS_VALIDATION_ERROR(-5),
    CAPKS_ABSENT_ERROR(-6),
    CAPKS_SAVING_ERROR(-7),
    CLEAR_CAPKS_ERROR(-8),
    GET_DEVICE_INFO_ERROR(-9),
    STOP_READER_ERROR(-10),
    WRITE_TERMINAL_KEY_ERROR(-11),
    DEVICE_NFC_ABSENT(-12),
    DEVICE_NFC_DISABLED(-13),
    READ_CARD_ERROR(-14),
    READ_CARD_AID_ERROR(-15),
    READ_CARD_CANCEL_ERROR(-16),
    READ_CARD_TIMEOUT_ERROR(-17),
    READ_CARD_CAPK_ERROR(-18),
    READ_CARD_DECLINE_ERROR(-19),
    GET_TLV_ERROR(-20),
    START_TRANSACTION_ERROR(-21),
    COMPLETE_TRANSACTION_ERROR(-22),
    INITIALIZATION_ERROR(-23),
    ENCRYPTION_DATA_ERROR(-24),
    NOT_SUPPORTED_CVM_TYPE(-25),
    TRANSACTION_LIMIT_EXCEEDED(-26),
    PIN_FORM_DISPLAY_ERROR(-27),
    ENTER_PIN_TIMEOUT(-28),
    ENTER_PIN_CANCELLED_BY_USER(-29),
    ENTER_PIN_INTERNAL_ERROR(-30),
    EMPTY_CANDIDATES_LIST(-31),
    PROCESSING_ERROR(-32),
    MAGSTRIPE_MODE_NOT_SUPPORTED(-33),
    UNKNOWN(-999);

    /**
     * The int argument is discarded, so the constants expose only their names and ordinals, not
     * these numbers.
     */
    private ErrorCode2(int i) {
    }
}
