/*
 * Callback contract for card-reader events: a single handler receives CardEvent values, which
 * cover both finished card actions and prompts asking the customer to insert, tap, swipe or
 * present a card.
 */
package ixrarex.payment;

public interface CardEventListener3 {

    void handleEvent(CardEvent event);

    public static enum CardEvent {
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
        PRESENT_CARD;

    }

}
