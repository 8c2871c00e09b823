/*
 * Failure kinds for reader and terminal operations, from initialization through reading,
 * transactions and PIN entry, each declared with a negative code. UNKNOWN carries -999.
 */
package ixrarex.payment;

public enum ErrorCode5 {
    INITIALIZATION_ERROR(-1),
    LOAD_AID_ERROR(-3),
    CLEAR_AIDS_ERROR(-4),
    LOAD_PUBLIC_KEYS_ERROR(-5),
    CLEAR_PUBLIC_KEY_ERROR(-6),
    GET_DEVICE_INFO_ERROR(-7),
    STOP_READER_ERROR(-8),
    WRITE_TERMINAL_KEY_ERROR(-9),
    GET_TLV_ERROR(-10),
    READ_CARD_ERROR(-11),
    START_TRANSACTION_ERROR(-12),
    COMPLETE_TRANSACTION_ERROR(-13),
    PIN_ENTER_ERROR(-14),
    UNKNOWN(-999);

    ErrorCode5(int errorCode) {
    }
}
