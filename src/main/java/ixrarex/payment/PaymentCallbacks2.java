/*
 * Forwards payment result callbacks to a PaymentPresenter. Both error callbacks become showError
 * with the PaymentError message and category. Cancellation goes to the presenter's operation,
 * session close finishes the activity, and start, data and timeout events go to the presenter's
 * handlers. Status changes and onCompleted are only logged.
 */
package ixrarex.payment;

import java.util.List;

public class PaymentCallbacks2 implements PaymentResultCallbacks<Notification2> {

	public final PaymentPresenter presenter;

	public PaymentCallbacks2(final PaymentPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void setPrinter(final TaskResult<PaymentRequest, ResultPayload> command) {
		// Subscribes the command to the presenter's current operation, which must already be set.
		presenter.operation.subscribe(command);
	}

	@Override
	public void onResult(final int action) {
		final ActivityContext activity = presenter.activity;
		// The presenter's activity may be null; in that case no repeat dialog is shown.
		if (activity != null) {
			activity.showRepeatDialog(action);
		}
	}

	@Override
	public void onError(final CardData5 message, final SessionError details) {
		final RefundController2 controller = presenter;
		// message must be a PaymentError; any other CardData5 type throws ClassCastException.
		final PaymentError paymentError = (PaymentError) message;
		controller.showError(paymentError.getMessage(), paymentError.category);
	}

	@Override
	public void onErrorWithPossibilityToRetry(final CardData5 message) {
		final RefundController2 controller = presenter;
		// Handled exactly like onError; no separate retry path is set up here.
		final PaymentError paymentError = (PaymentError) message;
		controller.showError(paymentError.getMessage(), paymentError.category);
	}

	@Override
	public void onSessionClosed() {
		presenter.finishActivity();
	}

	@Override
	public void onCancelled() {
		presenter.operation.onCancel();
	}

	@Override
	public void onWrongApiCalled() {
		// Reported as an error with both the message and the response code null.
		presenter.showError(null, null);
	}

	@Override
	public void onUserInformationRequested(boolean checked) {
		// The flag is passed unchanged to showProgress.
		presenter.showProgress(checked);
	}

	/**
	 * onSuccess, onFailure, onPrinterError, onTransactionDataReceivedError, onComplete and onWarnings do
	 * nothing here.
	 */
	@Override
	public void onSuccess() { }

	@Override
	public void onFailure() { }

	@Override
	public void onTransactionStarted() {
		presenter.handleStarted();
	}

	@Override
	public void onTransactionDataReceived(final TransactionData5 session) {
		presenter.handleSession(session);
	}

	@Override
	public void onPrinterError(FiscalStatus fiscalStatus) { }

	@Override
	public void onTransactionDataReceivedError(final TransactionData5 session) { }

	@Override
	public void onTransactionStatusChanged(FlowState flowState) {
		// flowState must be non-null, because its toString builds the log line.
		Log2.log(Strings.newBuilder("Transaction execution status changed: ").append(flowState.toString()).toString());
	}

	@Override
	public void onCompleted(Notification2 transactionResult) {
		Log2.log("onCompleted");
	}

	@Override
	public void onComplete() { }

	@Override
	public void onWarnings(List<String> warnings) { }

	@Override
	public void onTimeout() {
		presenter.handleTimeout();
	}

}
