package ixrarex.payment;

/**
 * Hears the parent transaction lookup of an external application's cash refund
 * (ExternalAppPaymentAction): a failure goes back to the external application, a cash payment's
 * goods are loaded and the refund runs on them as a cash operation (ExternalOperationStarter).
 */
public class ScreenDeps implements TerminalListener2 {
    public final ExternalAppPaymentAction action;

    public ScreenDeps(ExternalAppPaymentAction action) {
        this.action = action;
    }

    /**
     * The action's callback must be an ExternalAppResultSender, or the casts throw.
     */
    @Override
    public void handle(ErrorCode errorCode, ErrorResponse4 error) {
        ((ExternalAppResultSender) action.callback).sendError(errorCode, error);
    }

    @Override
    public void attachListener(DeviceState state) {
        // Only cash payments are refunded here; any other payment type gets the generic error.
        if (state.paymentMethod != PaymentInstrumentType.CASH) {
            ((ExternalAppResultSender) action.callback).sendGenericError();
            return;
        }
        ActivityContext host = action.activity;
        // Refunds the full amount of the looked-up transaction, in its currency, as RefundFlow does.
        // The cash refund's options start from that amount (ExternalOperationStarter reads it as settings).
        state.settings = state.amount;
        host.getSessionApp().coreClient.transactions().startRefund(state.operationId, state.amount, state.currency,
                new ResultMessageHandler(host, state, new ExternalOperationStarter(this, state)));
    }
}
