/*
 * Single-method callback that receives one CardInputEvent per notification; the enum lists card
 * presentation states and prompts such as insert, tap, swipe and their combinations.
 */
package ixrarex.payment;

public interface CardInputListener {
    enum CardInputEvent {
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
    void onCardInput(CardInputEvent event);
}
