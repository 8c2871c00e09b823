package ixrarex.payment;

/**
 * Immutable once built. Arrays and boxed values are taken from the builder by reference. Options
 * for a request to the processing server (RequestManager) are made with the (retryEnabled,
 * timeoutWebService, retryCount) constructor and leave the builder fields unset.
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
    /** Whether a failed server request is sent again. */
    public final boolean retryEnabled;
    /** How long a server request may take, in seconds. */
    public final int timeoutWebService;
    /** How many times a failed server request is sent again at most. */
    public final int retryCount;

    public RequestOptions(boolean retryEnabled, int timeoutWebService, int retryCount) {
        this.bytes = null;
        this.policy = null;
        this.enabled = false;
        this.count = null;
        this.billing = false;
        this.limit = false;
        this.code = null;
        this.region = false;
        this.retryEnabled = retryEnabled;
        this.timeoutWebService = timeoutWebService;
        this.retryCount = retryCount;
    }

    public RequestOptions(Builder builder) {
        this.bytes = builder.bytes;
        this.policy = builder.policy;
        this.enabled = builder.enabled;
        this.count = builder.count;
        this.billing = builder.billing;
        this.limit = builder.limit;
        this.code = builder.code;
        this.region = builder.region;
        this.retryEnabled = false;
        this.timeoutWebService = 0;
        this.retryCount = 0;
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
