package ixrarex.payment;

/**
 * What the card reader reported on the operation, as the session holds it (SessionStore
 * getCardReaderInfo): the card number, the response text and the RRN, which PaymentRequestEnricher
 * copies into the operation.
 */
public class CardReaderInfo2 {
    public final String cardNumber;
    public final String responseText;
    public final String rrn;

    public CardReaderInfo2(String cardNumber, String responseText, String rrn) {
        this.cardNumber = cardNumber;
        this.responseText = responseText;
        this.rrn = rrn;
    }
}
