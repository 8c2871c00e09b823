package ixrarex.payment;

/**
 * Told how reading the card data ended.
 */
public interface CardStatusHandler extends ResultEmitter<CredentialStore> {

    void onSuccess(CardData cardData);

    void onError(CredentialStore error);

    void onUnsupportedMethod();

    /** The reader's limit answer, mapped to a CredentialStore (EventHandler), is the read's error. */
    @Override
    default void onResult(CredentialStore result) {
        onError(result);
    }
}
