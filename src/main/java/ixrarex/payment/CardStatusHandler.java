package ixrarex.payment;

/**
 * Told how reading the card data ended.
 */
public interface CardStatusHandler {

    void onSuccess(CardData cardData);

    void onError(CredentialStore error);

    void onUnsupportedMethod();
}
