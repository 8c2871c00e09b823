/*
 * Holds one CardPaymentView as an immutable result field.
 */
package ixrarex.payment;

public class ResultHolder {
    public final CardPaymentView result;

    public ResultHolder(Config2 config, CardPaymentView result) {
        this.result = result;
    }
}
