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
        return ((SdkCore) controller.activity.getSessionApp().coreClient.getProvider().terminal.sdkComponents.core)
                .dataManager.schemeSupport.models.contains(
                new TerminalModelMapper().convert(((CardReaderTypeToUse) value).type));
    }
}
