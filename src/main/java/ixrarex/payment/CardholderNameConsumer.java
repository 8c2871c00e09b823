package ixrarex.payment;

/**
 * Stores the cardholder name tag's text on the card data being filled.
 */
public final class CardholderNameConsumer implements Consumer2<String> {
    public final CardData2 cardData;

    public CardholderNameConsumer(CardData2 cardData) {
        this.cardData = cardData;
    }

    @Override
    public void accept(String name) {
        cardData.cardholderName = name;
    }
}
