/*
 * Reads a card for an operation tied to a parent transaction, started from an external
 * application. execute looks the parent transaction up through the card service; when the
 * operation found is a card payment, the listener passed to that lookup processes the card. Every
 * failure goes back through the callback, which must be an ExternalAppResultSender.
 */
package ixrarex.payment;

import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

public class ExternalAppCardReadAction extends TaskAction {

    public final ExternalApplicationActivity activity;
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
        // Without a parent transaction nothing is looked up, and a generic error is sent.
        if (this.params.getParentTransaction() == null) {
            ((ExternalAppResultSender) this.callback).sendGenericError();
            return;
        }
        // The operation day, transaction number and terminal id of the parent transaction select
        // the transaction to look up, in that order (as RefundFlow passes them).
        Integer amount = this.params.getParentTransaction().getOperationDay();
        Integer currency = this.params.getParentTransaction().getTransactionNumber();
        Integer fontID = this.params.getParentTransaction().getTerminalId();
        // handle passes lookup errors to the callback's sendError, and attachListener receives the
        // DeviceState of the operation that was found.
        final TerminalListener2 errorResponseHandler = new TerminalListener2() {
            @Override
            public void handle(ErrorCode errorCode, ErrorResponse4 errorResponse) {
                ((ExternalAppResultSender) ExternalAppCardReadAction.this.callback).sendError(errorCode, errorResponse);
            }

            @Override
            public void attachListener(DeviceState callback) {
                // Only card payments continue; any other payment method ends with a generic error.
                if (callback.paymentMethod != PaymentInstrumentType.CARD) {
                    ((ExternalAppResultSender) ExternalAppCardReadAction.this.callback).sendGenericError();
                    return;
                }
                ActivityContext activity = ExternalAppCardReadAction.this.activity;
                // The card is processed with the found operation's id, amount and currency. A
                // ResultMessageHandler wrapping a CardTransactionStarter bound to this action and
                // that state handles the result.
                activity.getSessionApp().coreClient.getCardService().processCard(
                        callback.operationId,
                        callback.amount,
                        callback.currency,
                        new ResultMessageHandler(activity, callback, new CardTransactionStarter(ExternalAppCardReadAction.this, callback)));
            }
        };
        ActivityContext activity = this.activity;
        // TransactionLookupListener wraps the listener above together with the activity.
        activity.getSessionApp().coreClient.getCardService()
                .findTransaction(new TransactionLookupListener(errorResponseHandler, activity), amount, currency, fontID);
    }
}
