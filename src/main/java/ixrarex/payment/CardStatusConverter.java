package ixrarex.payment;

public class CardStatusConverter extends NullSafeConverter {

    /**
     * Translates a card input event into the flow state shown to the user, selected purely by the
     * event's ordinal. For example, ordinal 7 gives TAP_CARD_AGAIN. The result therefore depends
     * on the declaration order of CardInputEvent, and reordering that enum changes the mapping
     * without any error. Ordinals outside 0 to 15 leave flowState null.
     */
    @Override
    public Object convert(Object obj) {
        FlowState flowState = null;
        switch (((CardInputListener.CardInputEvent) obj).ordinal()) {
            case 0:
                flowState = FlowState.CARD_INSERTED;
                break;
            case 1:
                flowState = FlowState.CARD_TAPPED;
                break;
            case 2:
                flowState = FlowState.CARD_SWIPED;
                break;
            case 3:
                flowState = FlowState.REMOVE_CARD;
                break;
            case 4:
                flowState = FlowState.COMPLETE_MOBILE_INSTRUCTION;
                break;
            case 5:
                flowState = FlowState.INSERT_CARD;
                break;
            case 6:
                flowState = FlowState.TAP_CARD;
                break;
            case 7:
                flowState = FlowState.TAP_CARD_AGAIN;
                break;
            case 8:
                flowState = FlowState.SWIPE_CARD;
                break;
            case 9:
                flowState = FlowState.INSERT_OR_TAP_CARD;
                break;
            case 10:
                flowState = FlowState.INSERT_OR_SWIPE_CARD;
                break;
            case 11:
                flowState = FlowState.TAP_OR_SWIPE_CARD;
                break;
            case 12:
                flowState = FlowState.INSERT_OR_TAP_OR_SWIPE_CARD;
                break;
            case 13:
                flowState = FlowState.USE_CHIP;
                break;
            case 14:
                flowState = FlowState.CARD_PRESENTED;
                break;
            case 15:
                flowState = FlowState.PRESENT_CARD;
                break;
        }
        return flowState;
    }
}
