/*
 * Transaction outcome statuses, each carrying a numeric code kept separate from its ordinal;
 * UNKNOWN uses -1.
 */
package ixrarex.payment;

public enum TransactionStatus2 {
    COMPLETED(0),
    REGISTERED(1),
    NEED_MANUAL_ANALYSIS(2),
    HOST_REJECTION(3),
    IN_PROGRESS(4),
    NEED_AUTO_REVERSAL(5),
    AUTO_REVERSED(6),
    REVERSED(7),
    COMPLETED_BY_CASHIER(8),
    /**
     * No constant has code 9, so from here on code and ordinal differ: MANUAL_TEMPORARY is ordinal
     * 9 but code 10.
     */
    MANUAL_TEMPORARY(10),
    READER_TIMEOUT(11),
    TERMINAL_ERROR(12),
    STATUS_NOT_RECEIVED(13),
    OPERATION_CANNOT_BE_REVERSED(14),
    NOT_ENOUGH_DATA(15),
    REFUND_OVERFLOW(16),
    INVALID_TERMINAL(17),
    UNKNOWN_STATUS_RECEIVED(18),
    UNKNOWN(-1);

    public final int code;

    TransactionStatus2(int code) {
        this.code = code;
    }
}
