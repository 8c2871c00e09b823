/*
 * Holds the Limits policy taken from its Builder; the second constructor argument is ignored.
 */
package ixrarex.payment;

public class ServiceConfig3 extends EmptyBase {
    public final Limits policy;

    public ServiceConfig3(Builder builder, Object unused) {
        this.policy = builder.policy;
    }

    public static class Builder {
        public Limits policy;
    }
}
