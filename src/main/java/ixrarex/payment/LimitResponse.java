package ixrarex.payment;

/**
 * The reader's answer about the card's limits during a card session: the amount from which the
 * cardholder has to be verified.
 */
public class LimitResponse {
    public final Long cvmRequiredLimit;

    public LimitResponse(Long cvmRequiredLimit) {
        this.cvmRequiredLimit = cvmRequiredLimit;
    }
}
