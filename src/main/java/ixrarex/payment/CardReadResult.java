package ixrarex.payment;

/**
 * What the reader reports to the card flow once it has tried to read a card: the card's brand
 * name, its kind, whether the read failed, and whether the reader completed the operation offline
 * so that no server exchange is needed (null when it does not say).
 */
public class CardReadResult {
    public final String cardInfo;
    public final CardType cardType;
    public final boolean readFailed;
    public final Boolean skipServerExchange;

    public CardReadResult(String cardInfo, CardType cardType, boolean readFailed, Boolean skipServerExchange) {
        this.cardInfo = cardInfo;
        this.cardType = cardType;
        this.readFailed = readFailed;
        this.skipServerExchange = skipServerExchange;
    }
}
