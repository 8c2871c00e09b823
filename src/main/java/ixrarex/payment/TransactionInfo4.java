package ixrarex.payment;

/**
 * A card instruction screen: the reader's images and the screen's texts, with the card's entry
 * mode once a card has been presented (null before) and the amount entry it is read for.
 */
public class TransactionInfo4 extends RequestTask2<ReaderImageMapper> {

    public final Integer entryMode;
    public TimedEntry timedEntry;

    public TransactionInfo4(ReaderImageMapper images, ReaderStyle style, Integer entryMode) {
        super(images, style);
        this.entryMode = entryMode;
    }
}
