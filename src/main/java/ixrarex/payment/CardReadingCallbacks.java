package ixrarex.payment;

/**
 * The card prompts of a transaction presenter's card read (the reader's CardActionHolder): the
 * read they belong to. The readers hand them on to their session unchanged.
 */
public class CardReadingCallbacks implements CardActionHolder {

    public final CardReadSession room;

    public CardReadingCallbacks(CardReadSession room) {
        this.room = room;
    }
}
