package ixrarex.payment;

/**
 * The cardholder part of a transaction's receipt parameters; TransactionParams only carries it.
 * Whether the cardholder was verified goes to the register request.
 */
public final class CardholderInfo {
    public boolean verified;

    public boolean isVerified() {
        return verified;
    }
}
