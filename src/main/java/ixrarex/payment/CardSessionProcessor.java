/*
 * Location task for a card session that builds its request handler and request factory from the
 * same config and params, then also keeps both objects in its fields.
 */
package ixrarex.payment;

public class CardSessionProcessor extends AbstractLocationTask {

    public CardSessionProcessor(ModuleRegistry sessionContext, TransactionResponse2 config, TransactionData5 params, LocationHelper listener) {
        super(
            sessionContext,
            new PaymentRequestHandler2(config, params),
            new PaymentRequestFactory<>(config, params),
            listener
        );
        this.requestSettings = params;
        this.parameters = config;
    }
}
