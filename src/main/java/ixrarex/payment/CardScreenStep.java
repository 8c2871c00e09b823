package ixrarex.payment;

/**
 * Draws a card instruction screen into the fragment's data panel: the information panel's texts,
 * then the reader alone, or, once a card has been presented (an entry mode is known), the reader
 * with the card and the checkmark fading in over it.
 */
public abstract class CardScreenStep implements BonusRenderer<TransactionInfo4> {

    public abstract void bindInformationPanel(AnimationFragment fragment, TransactionInfo4 info);

    public abstract void showReader(AnimationFragment fragment, TransactionInfo4 info);

    public abstract void showReaderWithCard(AnimationFragment fragment, TransactionInfo4 info);

    /** Starts the checkmark layer of the panel's first image. */
    public abstract void startCheckmarkTransition(AnimationFragment fragment);

    @Override
    public void render(AnimationFragment fragment, TransactionInfo4 info) {
        bindInformationPanel(fragment, info);
        if (info.entryMode == null) {
            showReader(fragment, info);
        } else {
            showReaderWithCard(fragment, info);
            startCheckmarkTransition(fragment);
        }
    }
}
