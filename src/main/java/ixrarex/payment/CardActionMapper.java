package ixrarex.payment;

/**
 * Hands a card read's prompt callbacks to its reader as the CardActionHolder the reader takes;
 * the callbacks are that holder, so they go as they are (null stays null).
 */
public class CardActionMapper {

    public CardActionHolder map(CardReadingCallbacks callbacks) {
        return callbacks;
    }
}
