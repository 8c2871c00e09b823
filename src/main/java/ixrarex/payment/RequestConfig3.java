/*
 * Request options assembled through the nested Builder. Every field is a boxed or reference type,
 * so any left unset on the builder stays null, including both lists.
 */
package ixrarex.payment;

import java.util.List;

public class RequestConfig3 {
    public final Boolean enabled;
    public final String label;
    public final Boolean verified;
    public final List<RequestTag> tags;
    public final OrganizationInfo mode;
    public final List<StringPair2> entries;
    public final Long timeoutMillis;

    private RequestConfig3(Builder builder) {
        this.enabled = builder.enabled;
        this.label = builder.label;
        this.verified = builder.verified;
        // The list is the same object the builder holds, so later changes to that list show
        // through here.
        this.tags = builder.tags;
        this.mode = builder.mode;
        this.entries = builder.entries;
        this.timeoutMillis = builder.timeoutMillis;
    }

    public static class Builder {
        public Boolean enabled;
        public List<StringPair2> entries = null;
        public String label;
        public OrganizationInfo mode;
        public List<RequestTag> tags = null;
        public Long timeoutMillis;
        public Boolean verified;

        /**
         * Each call creates a new config from the builder's current values, so the builder can be
         * reused.
         */
        public RequestConfig3 build() {
            return new RequestConfig3(this);
        }
    }
}
