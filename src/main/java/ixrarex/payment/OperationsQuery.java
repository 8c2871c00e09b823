package ixrarex.payment;

import java.util.List;

/**
 * What the payment view is asked to show when a cash payment requests its operations: the goods
 * of the payment.
 */
public class OperationsQuery {
    public final List items;

    public OperationsQuery(Builder builder) {
        this.items = builder.items;
    }

    public static class Builder {
        public final List items;

        public Builder(List items) {
            this.items = items;
        }
    }
}
