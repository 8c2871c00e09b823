package ixrarex.payment;

/**
 * The server's answer to a payment step: SUCCESS with the PIN form and token it returned, or FAIL
 * with the server's result text.
 */
public class PaymentResult {
    public final ResultCode2 code;
    public final String pinForm;
    public final String pinToken;
    public final String resultStr;
    /** The error that ended the step, or null. */
    public final Throwable error;

    public PaymentResult(Builder builder, Throwable error) {
        this.code = builder.code;
        this.pinForm = builder.pinForm;
        this.pinToken = builder.pinToken;
        this.resultStr = builder.resultStr;
        this.error = error;
    }

    public static class Builder {
        public final ResultCode2 code;
        public String pinForm;
        public String pinToken;
        public String resultStr;

        public Builder(ResultCode2 code) {
            this.code = code;
        }
    }
}
