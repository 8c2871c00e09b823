package ixrarex.payment;

/**
 * Gets the outcome of AppContext.getCardReaders.
 */
public interface CardReadersCallback {
    void onResult(CardReadersResult result);
}
