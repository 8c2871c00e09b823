/*
 * Cash payment presenter that overrides error display, result launch and session handling. Errors
 * and result intents go through the view holder. A finished session is handed to a second-step
 * processor built from the dispatcher.
 */
package ixrarex.payment;

import android.content.Intent;

public class PaymentRetryController extends CashPaymentPresenter {
    public PaymentRetryController(BaseTransactionPresenter.ScreenMode source, ActivityContext activity, NavigationRouter config, OperationOptions options) {
        super(source, activity, config, options);
    }

    @Override
    public void showErrorDialog(String message, ResponseCode errorCode) {
        // When ExternalErrorChecker accepts the error code the method stops there; otherwise the
        // view holder finishes with that code as a CASH error using the current session.
        if (new ExternalErrorChecker(activity).check(errorCode)) return;
        viewHolder.finishWithError(errorCode, PaymentInstrumentType.CASH, getController().sessionManager, activity);
    }

    @Override
    public void launchResultActivity(Intent data, OperationCategory dataType) {
        data.putExtra("TransactionType", dataType);
        viewHolder.startExternalActivity(data, activity);
    }

    @Override
    public synchronized void onResult(TransactionData5 result) {
        // The session is stored on the controller before the reversal check, so even a
        // REVERSAL_OF_LAST result replaces it, although nothing further runs.
        getController().sessionManager = result;
        TransactionData5 session = result;
        final CardOperationType operationType = session.transactionType;
        if (operationType == CardOperationType.REVERSAL_OF_LAST) {
            return;
        }
        // Once the fiscal receipt is done, the payment goes back to the calling app as a success.
        paymentFlow = dispatcher.createSecondStep().createProcessor(new RetryPaymentRunnable(this, session));
        paymentFlow.process(session);
    }
}
