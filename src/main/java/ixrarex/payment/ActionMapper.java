/*
 * Maps a card action to the card event at the same position: the action's ordinal picks the case,
 * so 0 gives CARD_INSERTED, 2 gives CARD_SWIPED and 15 gives PRESENT_CARD. Ordinals outside 0 to
 * 15 match no case and give null.
 */
package ixrarex.payment;

public class ActionMapper extends NullSafeConverter {
    @Override
    public Object convert(
            Object value
    ) {
        // The cases rely on the order in which CardAction declares its constants. Reordering or
        // inserting a constant there silently changes every later mapping. A value that is not a
        // CardAction throws ClassCastException here.
        switch (((CardActionHolder.CardAction) value).ordinal()) {
            case 0:
                return CardEventListener3.CardEvent.CARD_INSERTED;
            case 1:
                return CardEventListener3.CardEvent.CARD_TAPPED;
            case 2:
                return CardEventListener3.CardEvent.CARD_SWIPED;
            case 3:
                return CardEventListener3.CardEvent.REMOVE_CARD;
            case 4:
                return CardEventListener3.CardEvent.COMPLETE_MOBILE_INSTRUCTION;
            case 5:
                return CardEventListener3.CardEvent.INSERT_CARD;
            case 6:
                return CardEventListener3.CardEvent.TAP_CARD;
            case 7:
                return CardEventListener3.CardEvent.TAP_CARD_AGAIN;
            case 8:
                return CardEventListener3.CardEvent.SWIPE_CARD;
            case 9:
                return CardEventListener3.CardEvent.INSERT_OR_TAP_CARD;
            case 10:
                return CardEventListener3.CardEvent.INSERT_OR_SWIPE_CARD;
            case 11:
                return CardEventListener3.CardEvent.TAP_OR_SWIPE_CARD;
            case 12:
                return CardEventListener3.CardEvent.INSERT_OR_TAP_OR_SWIPE_CARD;
            case 13:
                return CardEventListener3.CardEvent.USE_CHIP;
            case 14:
                return CardEventListener3.CardEvent.CARD_PRESENTED;
            case 15:
                return CardEventListener3.CardEvent.PRESENT_CARD;
        }
        // Reached only for ordinals of 16 or more, meaning actions that have no case above.
        return null;
    }
}
