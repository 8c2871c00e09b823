/*
 * Transaction callback that routes payment-flow events to the refund flow controller it was built
 * with. Status and information events are only logged, and received transaction data updates the
 * controller. Errors either wait for a push notification or show or finish with an error. Session
 * close and cancel map to close and abort, and request events go to the controller's request flow.
 * Some events have empty handlers.
 */
package ixrarex.payment;

import java.util.List;

public class PaymentCallback3 implements TransactionCallback<Notification2>
{
    public final VisaRefundFlowController session;

    @Override
    public void onTransactionStatusChanged(FlowState state)
    {
        Log2.info("Transaction execution status changed: %s", state.toString());
    }

    @Override
    public void onPrinterError(FiscalStatus errorStatus)
    {
    }

    @Override
    public void onTransactionDataReceivedError(TransactionData5 sessionManager)
    {
        // This locks the controller first and then its session holder. Any code that takes both
        // locks must take them in the same order to avoid deadlock.
        synchronized (session) {
            SessionHolder holder = session.holder;
            synchronized (holder) {
                holder.owner.getSessionApp().transaction = sessionManager;
            }
        }
    }

    public void onStateChanged(TransactionData5 sessionManager)
    {
    }

    @Override
    public void onCompleted(Notification2 successTicket)
    {
        Log2.debug("onCompleted");
    }

    @Override
    public void onTransactionDataReceived(TransactionData5 status)
    {
        session.updateTransaction(status);
    }

    @Override
    public void onWarnings(List result)
    {
    }

    @Override
    public void onSuccess()
    {
    }

    @Override
    public void onFailure()
    {
    }

    @Override
    public void onError(CardData5 data, SessionError info)
    {
        VisaRefundFlowController session = this.session;
        String message = CardErrorType.getErrorMessage(data);
        // The data must be a CardResult, or this cast throws ClassCastException.
        ProcessingState state = ((CardResult) data).state;
        TransactionData5 transaction = info.session;
        // Only WAITING_PUSH_NOTIFICATION keeps the flow going: it stores the error's transaction
        // on the session app and starts the notification waiter. Every other state shows the card
        // error message.
        if (state == ProcessingState.WAITING_PUSH_NOTIFICATION) {
            session.getSessionApp().transaction = transaction;
            session.notificationWaiter.start();
        } else {
            session.showError(message);
        }
    }

    @Override
    public void onErrorWithPossibilityToRetry(CardData5 error)
    {
        // Same CardResult cast rule as in onError.
        session.finishWithError(CardErrorType.getErrorMessage(error), ((CardResult) error).state);
    }

    @Override
    public void onWrongApiCalled() {
        session.finishWithError(null, null);
    }

    @Override
    public void onUserInformationRequested(boolean required)
    {
        Log2.info("onUserInformationRequested: %s", required);
    }

    @Override
    public void onTransactionStarted()
    {
    }

    @Override
    public void onTimeout()
    {
    }

    @Override
    public void onSessionClosed()
    {
        session.close();
    }

    @Override
    public void onCancelled()
    {
        session.abort();
    }

    @Override
    public void onResult(int resultCode)
    {
        ActivityContext activity = session.activity;
        // When the controller has no activity, the result code is dropped.
        if (activity != null) {
            activity.onResultCode(resultCode);
        }
    }

    @Override
    public void setPrinter(TaskResult<PaymentRequest, ResultPayload> request)
    {
        // Handing the request over and running it are split: this call only forwards the request,
        // and onComplete later calls execute on the same request flow.
        session.requestFlow.forwardRequest(request);
    }

    @Override
    public void onComplete()
    {
        session.requestFlow.execute();
    }

    public PaymentCallback3(VisaRefundFlowController session) {
        this.session = session;
    }
}
