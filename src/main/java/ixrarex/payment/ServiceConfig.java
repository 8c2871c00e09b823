/*
 * A request configuration carrying name, url, token and region, built from a Builder or copied
 * from another instance.
 */
package ixrarex.payment;

public class ServiceConfig extends BaseRequest2 {
    public final String name;
    public final String url;
    public final String token;
    public final String region;

    /**
     * Reads all four values from the builder, which must be non-null.
     */
    public ServiceConfig(Builder builder, Object unused) {
        this.name = builder.name;
        this.url = builder.url;
        this.token = builder.token;
        this.region = builder.region;
    }

    /**
     * Copies the four references from other, which must be non-null.
     */
    public ServiceConfig(ServiceConfig other) {
        this.name = other.name;
        this.url = other.url;
        this.token = other.token;
        this.region = other.region;
    }

    public static class Builder {
        public String name;
        public String url;
        public String token;
        public String region;
    }
}
