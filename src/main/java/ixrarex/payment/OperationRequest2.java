package ixrarex.payment;

/**
 * Request that keeps only the card; the other values in Params are dropped.
 */
public class OperationRequest2 extends ActivationRequest {

    public final CardData params;

    public OperationRequest2(Params params) {
        super(baseSettings());
        this.params = params.card;
    }

    public static class Params {
        public final CardData card;

        public Params(Owner owner, long i, CardData card) {
            this.card = card;
        }
    }

    // Base settings with the optional values cleared
    private static ActivationRequest.Builder baseSettings() {
        // Starts from 0, then clears every optional field so no defaults are carried over.
        ActivationRequest.Builder settings = new ActivationRequest.Builder(0L);
        settings.source = null;
        settings.items = null;
        return settings;
    }
}
