package ixrarex.payment;

/**
 * How a transaction gets its card data; stored in the session's transaction values under
 * "cardDataRetrievalType" and copied into the payment request.
 */
public enum CardDataRetrievalType {
    CARD_READING
}
