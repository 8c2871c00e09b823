/*
 * Payment instrument kinds whose code is the constant's own name as a string. getDefault returns
 * NOT_RECOGNIZED for every constant.
 */
package ixrarex.payment;

public enum PaymentInstrument implements Configurable {
    NOT_RECOGNIZED("NOT_RECOGNIZED"),
    CARD("CARD"),
    CASH("CASH");
    
    public final String label;

    PaymentInstrument(String str) {
        this.label = str;
    }

    @Override
    public Object getCode() {
        return this.label;
    }

    @Override
    public Object getDefault() {
        return NOT_RECOGNIZED;
    }
}
