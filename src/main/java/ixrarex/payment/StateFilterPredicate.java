package ixrarex.payment;

public final class StateFilterPredicate implements ValuePredicate {
    public final CardReaderController controller;

    public StateFilterPredicate(CardReaderController controller) {
        this.controller = controller;
    }

    /**
     * Accepts a CardReaderTypeToUse only if its mapped model is among the reader models of the
     * terminal's settings (the reader types its configuration allows, as SessionDataSaver stores
     * them). Any other value type throws ClassCastException.
     */
    @Override public final boolean test(Object value) {
        Object model = new TerminalModelMapper().convert(((CardReaderTypeToUse) value).type);
        for (Object allowed : controller.activity.getSessionApp().coreClient.getProvider().terminal.dataStore.readerTypes.readerTypes) {
            if (model == new TerminalModelMapper().convert(((CardReaderTypeToUse) allowed).type)) {
                return true;
            }
        }
        return false;
    }
}
