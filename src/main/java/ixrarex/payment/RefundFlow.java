/*
 * Refunds the parent of a given transaction for an external application. It looks up the parent by
 * operation day, transaction number and terminal id and checks that it was paid by card. It then
 * starts the refund for the parent's operation id, amount and currency and hands the outcome to a
 * ResultMessageHandler with a RefundIntentLauncher. Each failure path casts the callback to
 * ExternalAppResultSender.
 */
package ixrarex.payment;

import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

public class RefundFlow extends TaskAction {

    public final TransactionInfo7 transactionFlow;
    public final ActionCallback callback;
    public final ExternalApplicationActivity activity;

    public RefundFlow(TransactionInfo7 transactionFlow, ActionCallback callback, ExternalApplicationActivity activity) {
        this.transactionFlow = transactionFlow;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void execute() {
        TransactionKey parent = transactionFlow.getParentTransaction();
        // Without a parent there is nothing to look up, so a generic error is sent and no request
        // is made.
        if (parent == null) {
            ExternalAppResultSender sender = (ExternalAppResultSender) callback;
            sender.sendGenericError();
            return;
        }
        final Integer operationDay = parent.getOperationDay();
        final Integer transactionNumber = parent.getTransactionNumber();
        final Integer terminalId = parent.getTerminalId();

        ActivityContext host = activity;
        host.getSessionApp().coreClient.transactions().loadTransaction(new TransactionLookupListener(new TerminalListener2() {

            @Override
            public void handle(ErrorCode errorCode, ErrorResponse4 error) {
                ((ExternalAppResultSender)callback).sendError(errorCode, error);
            }

            @Override
            public void attachListener(final DeviceState state) {
                // Only card transactions are refunded; any other payment method ends with a
                // generic error.
                if (state.paymentMethod != PaymentInstrumentType.CARD) {
                    ExternalAppResultSender sender = (ExternalAppResultSender) callback;
                    sender.sendGenericError();
                    return;
                }

                ActivityContext host = activity;
                RefundIntentLauncher launcher = new RefundIntentLauncher(RefundFlow.this, state);
                host.getSessionApp().coreClient.transactions().startRefund(state.operationId, state.amount, state.currency, new ResultMessageHandler(host, state, launcher));
            }
        }, host), operationDay, transactionNumber, terminalId);
    }
}
