package ixrarex.payment;

/**
 * The cardholder part of a transaction's receipt parameters; TransactionParams only carries it.
 */
public final class CardholderInfo {
}
