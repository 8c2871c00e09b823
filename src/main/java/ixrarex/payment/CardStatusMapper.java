package ixrarex.payment;

/**
 * Turns a reader card state (FlowState CARD_INSERTED to PRESENT_CARD) into the card status of the
 * same name; any other state gives null.
 */
public class CardStatusMapper extends NullSafeConverter<FlowState, CardReaderStatus> {

    @Override
    public CardReaderStatus convert(FlowState state) {
        int index = state.ordinal() - FlowState.CARD_INSERTED.ordinal();
        if (index < 0 || index > CardReaderStatus.PRESENT_CARD.ordinal()) {
            return null;
        }
        return CardReaderStatus.values()[index];
    }
}
