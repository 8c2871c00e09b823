package ixrarex.payment;

/**
 * Outcome of one reader setup step: onStart lets the next step run, onSuccess and onError carry
 * the error that ends the chain.
 */
public interface ViewCallbacks {
    void onStart();

    void onSuccess(CardData5 cardData);

    void onError(CardData5 cardData);
}
