package ixrarex.payment;

import ru.fenvavo.aisino_common.data.CardReadResult;
import ru.fenvavo.aisino_common.errors.CommandError;
import ru.fenvavo.aisino_common.handlers.ReadCardResultCallbackHandler;

/**
 * Hears an Aisino reader's card read: the card's data goes into the transaction's session and is
 * reported; a failed read declines the transaction.
 */
public class ReadCardResultCallback implements ReadCardResultCallbackHandler {
    public final TransactionSession<?> presenter;

    public ReadCardResultCallback(TransactionSession<?> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CardReadResult result) {
        new AisinoCardMapper().apply(presenter.session, result);
        presenter.start(presenter.session, null);
    }

    @Override
    public void onError(CommandError error) {
        Log2.error("card read failed: " + error.message);
        presenter.flags.finalized = true;
        TransactionResponse.Builder builder = new TransactionResponse.Builder(presenter.flags);
        builder.authorizationStatus = AuthorizationStatus.NO_REQUIRES;
        presenter.resultListener.onResult(TransactionDecision.DECLINE, builder.build());
    }
}
