/*
 * Operation types whose code string equals each constant's name, with NOT_RECOGNIZED as the
 * default.
 */
package ixrarex.payment;

public enum TransactionType6 implements Configurable {
    NOT_RECOGNIZED("NOT_RECOGNIZED"),
    SIGN_IN_APPLICATION("SIGN_IN_APPLICATION"),
    PAYMENT("PAYMENT"),
    REFUND("REFUND"),
    REVERSAL("REVERSAL"),
    CLOSE_DAY("CLOSE_DAY"),
    OPERATIONS_LIST("OPERATIONS_LIST"),
    UPDATE_TERMINAL_KEYS("UPDATE_TERMINAL_KEYS"),
    GET_INTERMEDIATE_REPORT("GET_INTERMEDIATE_REPORT");

    public final String code;

    TransactionType6(String code) {
        this.code = code;
    }

    @Override
    public Object getCode() {
        return code;
    }

    @Override
    public Object getDefault() {
        // Every constant returns NOT_RECOGNIZED here, whichever one is called.
        return NOT_RECOGNIZED;
    }
}
