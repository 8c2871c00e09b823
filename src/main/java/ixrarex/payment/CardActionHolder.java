/*
 * Lists the card events a reader reports (inserted, tapped, swiped, presented) and the prompts
 * asking the holder to present a card in one or more ways.
 */
package ixrarex.payment;

public interface CardActionHolder {
    public enum CardAction {
        CARD_INSERTED,
        CARD_TAPPED,
        CARD_SWIPED,
        REMOVE_CARD,
        COMPLETE_MOBILE_INSTRUCTION,
        INSERT_CARD,
        TAP_CARD,
        TAP_CARD_AGAIN,
        SWIPE_CARD,
        INSERT_OR_TAP_CARD,
        INSERT_OR_SWIPE_CARD,
        TAP_OR_SWIPE_CARD,
        INSERT_OR_TAP_OR_SWIPE_CARD,
        USE_CHIP,
        CARD_PRESENTED,
        PRESENT_CARD
    }
}
