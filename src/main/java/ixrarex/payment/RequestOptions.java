package ixrarex.payment;

/**
 * Immutable once built. Arrays and boxed values are taken from the builder by reference.
 */
public class RequestOptions {
    public final byte[] bytes;
    public final TransactionCallback2 policy;
    public final boolean enabled;
    public final Integer count;
    public final boolean billing;
    public final boolean limit;
    public final Integer code;
    public final boolean region;

    public RequestOptions(Builder builder) {
        this.bytes = builder.bytes;
        this.policy = builder.policy;
        this.enabled = builder.enabled;
        this.count = builder.count;
        this.billing = builder.billing;
        this.limit = builder.limit;
        this.code = builder.code;
        this.region = builder.region;
    }

    public static class Builder {
        public boolean enabled;
        /**
         * Every builder starts from this two-byte default unless it is replaced. The options keep
         * the same array reference.
         */
        public byte[] bytes = {4, 6};
        public boolean billing;
        public final TransactionCallback2 policy;
        /**
         * Null means count is unset. code also defaults to null and every boolean to false.
         */
        public Integer count = null;
        public boolean limit;
        public Integer code;
        public boolean region;

        public Builder(TransactionCallback2 policy) {
            this.policy = policy;
        }
    }
}
