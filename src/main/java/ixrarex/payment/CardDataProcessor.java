package ixrarex.payment;

/**
 * Checks the card data read by a swipe against the terminal's data, and reports the error found,
 * if any.
 */
public interface CardDataProcessor {
    TerminalError process(CardData2 cardData, TerminalContext terminal, SwipeSettings swipe);
}
