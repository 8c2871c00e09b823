package ixrarex.payment;

/**
 * The parameters of a payment operation started from the app's screens: the amount, the
 * workflow that requests it and the goods it pays for.
 */
public class OperationOptions extends ActivationRequest {

    public OperationOptions(Builder builder) {
        super(builder);
    }

    public static class Builder extends ActivationRequest.Builder {

        public Builder(long amount) {
            super(amount);
        }
    }
}
