/*
 * Immutable request settings copied from a Builder: two timeouts, a ShowMode, a FilterData, a
 * DayType filter and an optional card. The timeouts and ShowMode are fixed when the builder is
 * created. The other fields can be set on the builder afterwards.
 */
package ixrarex.payment;

public class RequestConfig6 {
    public final int connectTimeout;
    public final int readTimeout;
    public final ShowMode policy;
    public final FilterData retryPolicy;
    public final DayType filter;
    /** The card the operations are searched by, or null. */
    public final CardData card;

    /**
     * Values are read once, so later changes to the builder do not reach this config.
     */
    public RequestConfig6(Builder builder) {
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        policy = builder.policy;
        retryPolicy = builder.retryPolicy;
        filter = builder.filter;
        card = builder.card;
    }

    public static class Builder {
        public final int connectTimeout;
        public final int readTimeout;
        public final ShowMode policy;
        /**
         * Stays null unless set, like card.
         */
        public FilterData retryPolicy;
        public FilterConfig filterConfig;

        public DayType filter;
        public CardData card;

        public Builder(int connectTimeout, int readTimeout, @Deprecated ShowMode policy) {
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
            this.policy = policy;
            // A builder whose filter is never set yields a config with DayType.ALL.
            this.filter = DayType.ALL;
        }
    }
}
