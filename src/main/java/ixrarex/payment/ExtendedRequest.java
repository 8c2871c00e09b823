/*
 * Activation request built from a Params bundle. The id, source and items go to the parent
 * builder, and the extra string is kept on this subclass.
 */
package ixrarex.payment;

import java.util.List;

public class ExtendedRequest extends ActivationRequest {
    public String extra;

    public ExtendedRequest(Params params) {
        // builderFrom is static so it can run inside the super(...) call, before this object
        // exists.
        super(builderFrom(params));
        this.extra = params.extra;
    }

    private static ActivationRequest.Builder builderFrom(Params params) {
        ActivationRequest.Builder builder = new ActivationRequest.Builder(params.id);
        builder.source = params.source;
        builder.items = params.items;
        return builder;
    }

    public static class Params {
        public ProcessingSettings source;
        public List<TransactionRequest3> items;
        public long id;
        public String extra;

        /**
         * source and items start null and are set afterwards through their public fields.
         */
        public Params(long id, String extra) {
            this.id = id;
            this.extra = extra;
        }
    }
}
