package ixrarex.payment;

/**
 * A card application that may be chosen for payment, known by its identifier (AID).
 */
public class CardCandidate {
    public final String identifier;

    public CardCandidate(String identifier) {
        this.identifier = identifier;
    }
}
