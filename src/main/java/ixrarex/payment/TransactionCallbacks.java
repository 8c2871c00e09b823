/*
 * Routes payment flow events to a QrOwner. Cancellations and errors become error screens, printer
 * events go to the owner's printer, a closed session finishes the activity, and received session
 * data is stored. Several callbacks only log or do nothing.
 */
package ixrarex.payment;

import java.util.List;

public class TransactionCallbacks implements TransactionCallback<Notification2> {

    public final QrOwner owner;

    public TransactionCallbacks(QrOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onCancelled() {
        // A cancel shows the error screen with no message and no category.
        owner.showError(null, null);
    }

    @Override
    public void onTransactionStatusChanged(FlowState status) {
        Log2.logFormatted("Transaction execution status changed: %s", status.toString());
    }

    @Override
    public void onErrorWithPossibilityToRetry(CardData5 errorInfo) {
        // The cast assumes every error delivered here is a PaymentError; any other type throws
        // ClassCastException.
        owner.showError(CardErrorType.getErrorMessage(errorInfo), ((PaymentError) errorInfo).category);
    }

    @Override
    public void setPrinter(TaskResult<PaymentRequest, ResultPayload> transaction) {
        // The finished task result is handed to the owner's printer so it can print the receipt.
        owner.printer.setPrinter(transaction);
    }

    @Override
    public void onSessionClosed() {
        owner.finishActivity();
    }

    @Override
    public void onComplete() {
        owner.printer.onComplete();
    }

    @Override
    public void onUserInformationRequested(boolean isRequetingUserInformation) {
        Log2.logFormatted("onUserInformationRequested: %s", isRequetingUserInformation);
    }

    @Override
    public void onCompleted(Notification2 result) {
        Log2.log("onCompleted");
    }

    @Override
    public void onResult(int resultCode) {
        ActivityContext activity = owner.activity;
        // When the owner has no activity, the result code is dropped and no repeat dialog appears.
        if (activity != null) {
            activity.showRepeatDialog(resultCode);
        }
    }

    @Override
    public void onTransactionDataReceived(TransactionData5 session) {
        owner.setPrintData(session);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onTransactionStarted() {
    }

    public void onPending(TransactionData5 ignored) {
    }

    @Override
    public void onTimeout() {
        // A timeout resumes printing from the owner's stored data rather than showing an error.
        owner.resumePrintingFromStore();
    }

    @Override
    public void onError(CardData5 errorType, SessionError statusUpdateInfo) {
        String errorMessage = CardErrorType.getErrorMessage(errorType);
        // The same PaymentError cast applies here. A null statusUpdateInfo throws
        // NullPointerException on the next line.
        ResponseCode category = ((PaymentError)errorType).category;
        TransactionData5 session = statusUpdateInfo.session;
        // For WAITING_PUSH_NOTIFICATION the session is kept on the controller and the error view's
        // service is started instead of showing an error. Every other category shows the message.
        if (category == ResponseCode.WAITING_PUSH_NOTIFICATION) {
            owner.getController().sessionManager = session;
            owner.errorView.startService();
        } else {
            owner.showError(errorMessage);
        }
    }

    @Override
    public void onWarnings(List statusUpdateList) {
    }

	@Override
	public void onWrongApiCalled() {
    }

	@Override
	public void onPrinterError(FiscalStatus arg0) {
    }

	@Override
	public void onTransactionDataReceivedError(TransactionData5 session) {
		// The owner is locked first and then the context holder, before the session app's
		// sessionManager is replaced.
		synchronized (owner) {
			ContextHolder context = owner.contextHolder;
			synchronized (context) {
				context.context.getSessionApp().sessionManager = session;
			}
		}
	}
}
