package ixrarex.payment;

/**
 * A report slip to print: its lines as the printer takes them.
 */
public class ErrorInfo2 implements PrinterInputData {
    public final PayoutRequestData config;

    public ErrorInfo2(Builder builder) {
        this.config = builder.payoutData;
    }

    public static class Builder {
        public PayoutRequestData payoutData;

        public ErrorInfo2 build() {
            return new ErrorInfo2(this);
        }
    }
}
