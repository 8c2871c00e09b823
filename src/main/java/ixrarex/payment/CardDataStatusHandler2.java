/*
 * Handles card data status results. Success and an unsupported method are only logged, while an
 * error is turned into a PaymentError and shown through the ReaderOperation callback.
 */
package ixrarex.payment;

public class CardDataStatusHandler2 implements CardStatusHandler {

    public final ReaderOperation callback;
    public final TransactionHandler2 cardRepository;

    public CardDataStatusHandler2(TransactionHandler2 cardRepository, ReaderOperation callback) {
        this.cardRepository = cardRepository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final CardData cardData) {
        Log2.debug("CardDataStatusTransactionHandler success");
    }

    @Override
    public void onError(final CredentialStore error) {
        Log2.error("CardDataStatusTransactionHandler error");
        // The error is shown from an action posted on the repository's config, not directly inside
        // this callback.
        cardRepository.config.post(new AbstractAction() {
            @Override
            public void perform() {
                // The session found for the error's login decides which PaymentError is shown.
                callback.showError(PaymentError.fromResult(error.findSession(error.getLogin())), null);
            }
        }, null);
    }

    @Override
    public void onUnsupportedMethod() {
        Log2.info("CardDataStatusTransactionHandler unsupportedMethod");
    }
}
