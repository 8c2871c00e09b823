package ixrarex.payment;

/**
 * Told how a card data read ended. By default each outcome is only logged, so a reader that
 * needs no answer can pass a bare listener.
 */
public interface CardDataListener {

    default void onDataReady(CredentialStore credentials) {
        Log2.debug("CardDataListener dataReady");
    }

    default void onSuccess(CardData cardData) {
        Log2.debug("CardDataListener success");
    }

    default void onUnsupported() {
        Log2.info("CardDataListener unsupportedMethod");
    }
}
