package ixrarex.payment;

/**
 * What one card read runs with: the operation (config) and the session it fills (requestBuilder),
 * the reader, the screen, the reader-callback handler, the finish listener and the terminal's
 * feature configuration.
 */
public class CardReadSession {
    public final TransactionResponse2 config;
    public final TransactionData5 requestBuilder;
    public final DisconnectHelper deps;
    public final TransactionView view;
    /** Handles the reader's callbacks for this read. */
    public final CardTransactionHandler readParameters;
    /** Told when the read finishes; null runs the read without a fallback callback. */
    public final ForwardingListener2 flags;
    public final FeatureConfig features;

    public CardReadSession(TransactionResponse2 config, TransactionData5 requestBuilder, DisconnectHelper deps,
                           TransactionView view, CardTransactionHandler readParameters, ForwardingListener2 flags,
                           FeatureConfig features) {
        this.config = config;
        this.requestBuilder = requestBuilder;
        this.deps = deps;
        this.view = view;
        this.readParameters = readParameters;
        this.flags = flags;
        this.features = features;
    }
}
