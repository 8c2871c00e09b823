package ixrarex.payment;

/**
 * Supplies the card scheme code of a card the reader read (CardTransactionHandler hands it to
 * the operation and its session).
 */
public final class ReaderUtils implements Supplier2<String> {
    public final CardData card;

    public ReaderUtils(CardData card) {
        this.card = card;
    }

    @Override
    public String get() {
        return card.cardSchemeCode;
    }
}
