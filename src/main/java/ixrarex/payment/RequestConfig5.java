/*
 * Immutable configuration copied field by field from a mutable Builder. Only the timestamp is
 * required. The other fields stay null or false unless they are set on the builder.
 */
package ixrarex.payment;

public class RequestConfig5 {
    public final TaxRate3 dataSource;
    public final ProductType listener;
    public final boolean enabled;
    public final long timestamp;
    public final TransactionType2 modeOption;

    /**
     * Values are copied once, so later changes to the builder do not affect this instance.
     */
    public RequestConfig5(Builder builder) {
        this.dataSource = builder.dataSource;
        this.listener = builder.listener;
        this.enabled = builder.enabled;
        this.timestamp = builder.timestamp;
        this.modeOption = builder.modeOption;
    }

    public static class Builder {
        public long timestamp;
        public TaxRate3 dataSource;
        public ProductType listener;
        public boolean enabled;
        public TransactionType2 modeOption;

        public Builder(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
