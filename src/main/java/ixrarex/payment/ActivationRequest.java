/*
 * Builds processing parameters for an activation. The Builder's lifetime, source and items are
 * copied into a ProcessingParams.Builder as delay, settings and items, which the superclass
 * constructor receives; source and items stay null unless set.
 */
package ixrarex.payment;

import java.util.List;

public class ActivationRequest extends ProcessingParams {

    public ActivationRequest(Builder builder) {
        super(createParams(builder));
    }

    private static ProcessingParams.Builder createParams(ActivationRequest.Builder builder) {
        ProcessingParams.Builder params = new ProcessingParams.Builder();
        params.delay = builder.lifetime;
        params.settings = builder.source;
        params.items = builder.items;
        return params;
    }

    public static class Builder {

        public long lifetime;

        public ProcessingSettings source;

        public List<TransactionRequest3> items;

        public Builder(long lifetime) {
            this.lifetime = lifetime;
        }
    }
}
