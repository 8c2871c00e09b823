package ixrarex.payment;

public class CardSessionProcessor extends SessionProcessor {

    public CardSessionProcessor(SessionContext sessionContext, Config2 config, OperationParams params, SessionListener listener) {
        super(
            sessionContext,
            new CardDataReader(config, params),
            new CardDataHandler<>(config, params),
            listener
        );
        // These are assigned after super() returns, so they are still unset while the base
        // constructor runs.
        this.operationParams = params;
        this.config = config;
    }
}
