package ixrarex.payment;

public final class StateFilterPredicate implements ValuePredicate {
    public final CardReaderController controller;

    public StateFilterPredicate(CardReaderController controller) {
        this.controller = controller;
    }

    /**
     * Accepts a CardReaderTypeToUse only if its mapped model is among the session's reader models.
     * Any other value type throws ClassCastException.
     */
    @Override public final boolean test(Object value) {
        return controller.activity.getSession().getTerminalSettings().readerModels.contains(
                new TerminalModelMapper().map(((CardReaderTypeToUse) value).type));
    }
}
