/*
 * Holds a fixed set of payout details and presence flags, all set once in the constructor. The
 * flags are never checked against the strings, so a flag can be true while its value is null.
 */
package ixrarex.payment;

/**
 * A merchant's payout details as the terminal shows them, with a flag for each part that is
 * present.
 */
public class PaymentDto {
    /**
     * Boxed, so the id may be null.
     */
    public final Integer id;
    public final String pass;
    public final String phone;
    public final String email;
    public final String cardId;
    public final String recipient;
    public final String cardNumber;
    public final String labelCard;
    /**
     * Only email, cardId, recipient and the card have flags; pass, phone and labelCard have none.
     * hasCard is kept apart from hasCardNumber.
     */
    public final boolean hasEmail;
    public final boolean hasCardId;
    public final boolean hasRecipient;
    public final boolean hasCard;
    public final boolean hasCardNumber;

    /**
     * There are thirteen parameters, with five booleans side by side, so swapped flags still
     * compile.
     */
    public PaymentDto(Integer id, String pass, String phone, String email, String cardId, String recipient,
                      String cardNumber, String labelCard, boolean hasEmail, boolean hasCardId,
                      boolean hasRecipient, boolean hasCard, boolean hasCardNumber) {
        this.id = id;
        this.pass = pass;
        this.phone = phone;
        this.email = email;
        this.cardId = cardId;
        this.recipient = recipient;
        this.cardNumber = cardNumber;
        this.labelCard = labelCard;
        this.hasEmail = hasEmail;
        this.hasCardId = hasCardId;
        this.hasRecipient = hasRecipient;
        this.hasCard = hasCard;
        this.hasCardNumber = hasCardNumber;
    }
}
