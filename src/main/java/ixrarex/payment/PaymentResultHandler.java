/*
 * Terminal listener for an external-app step. Errors go straight to the step's
 * ExternalAppResultSender, and a card terminal event is reversed as a card operation. A non-card
 * event is answered with a generic error instead. owner.handler must be an
 * ExternalAppResultSender, or the casts throw.
 */
package ixrarex.payment;

public class PaymentResultHandler implements TerminalListener2 {
    public final ExternalAppStep owner;
    /** The reversal flow the selected goods are reversed in (ReversalHandler); none until one is set. */
    public ReversalFlow flow;

    public PaymentResultHandler(ExternalAppStep owner) {
        this.owner = owner;
    }

    @Override
    public void handle(final ErrorCode errorCode, final ErrorResponse4 additionalError) {
        ((ExternalAppResultSender) owner.handler).sendError(errorCode, additionalError);
    }

    @Override
    public void attachListener(final DeviceState terminalEvent) {
        if (terminalEvent.paymentMethod != PaymentInstrumentType.CARD) {
            ((ExternalAppResultSender) owner.handler).sendGenericError();
            return;
        }

        final ActivityContext activity = owner.activity;
        final ReversalHandler handler = new ReversalHandler(this, terminalEvent);

        // The reversal uses the event's transaction id, RRN and amount; its outcome goes through
        // ResultMessageHandler to the ReversalHandler built above.
        activity.getSessionApp().coreClient.getOperationService().reverseCardOperation(terminalEvent.transactionId, terminalEvent.rrn, terminalEvent.amount, new ResultMessageHandler(activity, terminalEvent, handler));
    }
}
