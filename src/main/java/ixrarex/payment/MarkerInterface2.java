package ixrarex.payment;

/**
 * The payment kernel as the SDK core (AppContext.kernelAdapter) sees it: it offers the card
 * readers to use.
 */
public interface MarkerInterface2 {
    ReaderList getCardReaders();
}
