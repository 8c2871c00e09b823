package ixrarex.payment;

/**
 * Request that keeps only the card; the other values in Params are dropped.
 */
public class OperationRequest2 extends BaseOperationRequest {

    public final Card params;

    public OperationRequest2(Params params) {
        super(baseSettings());
        this.params = params.card;
    }

    public static class Params {
        public final Card card;

        public Params(Owner owner, long i, Card card) {
            this.card = card;
        }
    }

    // Base settings with the optional values cleared
    private static BaseOperationRequest.Settings baseSettings() {
        // Starts from null and 0, then clears every optional field so no defaults are carried
        // over.
        BaseOperationRequest.Settings settings = new BaseOperationRequest.Settings(null, 0L);
        settings.tag = null;
        settings.comment = null;
        settings.extras = null;
        return settings;
    }
}
