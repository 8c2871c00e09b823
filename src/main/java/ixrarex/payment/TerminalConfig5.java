/*
 * Holds one PayoutRequestData, copied once from a Builder whose public field the caller sets
 * before constructing.
 */
package ixrarex.payment;

public class TerminalConfig5 extends EmptyBase {
    public final PayoutRequestData config;

    public TerminalConfig5(TerminalConfig5.Builder paymentConfig) {
        this.config = paymentConfig.config;
    }

    public static class Builder {
        public PayoutRequestData config;
    }
}
