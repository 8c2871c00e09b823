package ixrarex.payment;

public class ServiceConfig3 extends EmptyBase {
    public final ServicePolicy policy;

    /**
     * The policy is taken unchanged and is null when the builder never set it.
     */
    private ServiceConfig3(Builder builder) {
        this.policy = builder.policy;
    }

    public static class Builder {
        public ServicePolicy policy;
    }
}
