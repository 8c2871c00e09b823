package ixrarex.payment;

/**
 * A merchant's payout record as it is stored: its id and password, contacts, and the card the
 * payouts go to (id, recipient, number and label). PaymentMapper turns it into a PaymentDto.
 */
public class MerchantRecord {
    private final Integer id;
    private final String pass;
    private final String phone;
    private final String email;
    private final String cardId;
    private final String recipient;
    private final String cardNumber;
    private final String labelCard;

    public MerchantRecord(Integer id, String pass, String phone, String email, String cardId,
                          String recipient, String cardNumber, String labelCard) {
        this.id = id;
        this.pass = pass;
        this.phone = phone;
        this.email = email;
        this.cardId = cardId;
        this.recipient = recipient;
        this.cardNumber = cardNumber;
        this.labelCard = labelCard;
    }

    public Integer getId() {
        return id;
    }

    public String getPass() {
        return pass;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getCardId() {
        return cardId;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getLabelCard() {
        return labelCard;
    }
}
