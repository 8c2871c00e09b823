package ixrarex.payment;

import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

public class ExternalAppCardReadAction extends TaskAction {

    public final ExternalApplicationActivity activity;
    /**
     * Must be an ExternalAppResultSender, because every error path casts it.
     */
    public final ActionCallback callback;
    public final ParentTransactionHolder params;

    public ExternalAppCardReadAction(
            ParentTransactionHolder parentTransactionHandler,
            ExternalApplicationActivity externalApplicationActivity,
            ActionCallback listener) {
        this.params = parentTransactionHandler;
        this.activity = externalApplicationActivity;
        this.callback = listener;
    }

    @Override
    public void execute() {
        // Without a parent transaction there is nothing to look up, so the caller gets a generic
        // error.
        if (this.params.getParentTransaction() == null) {
            ((ExternalAppResultSender) this.callback).sendGenericError();
            return;
        }
        // The terminal id, operation day and transaction number of the parent transaction select
        // the transaction to look up.
        Integer amount = this.params.getParentTransaction().getTerminalId();
        Integer currency = this.params.getParentTransaction().getOperationDay();
        Integer fontID = this.params.getParentTransaction().getTransactionNumber();
        final TerminalListener2 errorResponseHandler = new TerminalListener2() {
            @Override
            public void handle(ErrorCode errorCode, ErrorResponse4 errorResponse) {
                ((ExternalAppResultSender) ExternalAppCardReadAction.this.callback).sendError(errorCode, errorResponse);
            }

            @Override
            public void attachListener(DeviceState callback) {
                // Only card input can be processed here. Any other input mode ends with a generic
                // error.
                if (callback.paymentMethod != PaymentInstrumentType.CARD) {
                    ((ExternalAppResultSender) ExternalAppCardReadAction.this.callback).sendGenericError();
                    return;
                }
                ActivityContext activity = ExternalAppCardReadAction.this.activity;
                activity.getSessionApp().components.getCardService().processCard(
                        callback.operationId,
                        callback.amount,
                        callback.currency,
                        new ResultMessageHandler(activity, callback, new CardTransactionStarter(ExternalAppCardReadAction.this, callback)));
            }
        };
        ActivityContext activity = this.activity;
        // Lookup failures reach the caller through handle(); a found card continues in
        // attachListener.
        activity.getSessionApp().components.getCardService()
                .findTransaction(new TerminalRequest(errorResponseHandler, activity), amount, currency, fontID);
    }
}
