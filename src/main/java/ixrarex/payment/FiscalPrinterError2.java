package ixrarex.payment;

/**
 * Each constant has its own negative code, from -1 for UNKNOWN down to -9.
 */
public enum FiscalPrinterError2 {
    UNKNOWN(-1),
    OUT_OF_PAPER(-2),
    SEND_FISCAL_REQUEST_ERROR(-3),
    FISCAL_RECEIPT_FORMED_BUT_NOT_PRINTED_ERROR(-4),
    STORAGE_RESOURCE_EXHAUSTED_235(-5),
    FISCAL_DOCUMENT_NUMBER_DOES_NOT_EXIST(-6),
    FISCAL_DOCUMENT_DOES_NOT_EXIST(-7),
    FISCAL_DRIVE_CONNECTION_ERROR(-8),
    FISCAL_DOCUMENT_NOT_FORMED(-9);
    public int code;

    FiscalPrinterError2(int code) {
        this.code = code;
    }

    /**
     * The error whose code a PaymentRequest carries as text; any other text, null included, gives
     * UNKNOWN.
     */
    public static FiscalPrinterError2 fromCode(String code) {
        for (FiscalPrinterError2 error : values()) {
            if (String.valueOf(error.code).equals(code)) {
                return error;
            }
        }
        return UNKNOWN;
    }
}
