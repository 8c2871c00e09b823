package ixrarex.payment;

import java.util.List;

/**
 * Forwards payment flow events to the presenter; several events are no-ops here.
 */
public class PaymentCallbacks2 implements PaymentResultCallbacks<TransactionResult2> {

	public final PaymentPresenter presenter;

	public PaymentCallbacks2(final PaymentPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void subscribe(final OperationCommand<PaymentRequest, PaymentResult> command) {
		presenter.operation.subscribe(command);
	}

	@Override
	public void onResult(final int action) {
		final ActivityContext activity = presenter.activity;
		// With no activity, the repeat dialog is skipped.
		if (activity != null) {
			activity.showRepeatDialog(action);
		}
	}

	@Override
	public void onTransactionError(final CardData5 message, final ErrorDetails details) {
		final RefundController2 controller = presenter;
		// The message must be a PaymentError, or this cast throws. Both error callbacks complete
		// with its message and category.
		final PaymentError paymentError = (PaymentError) message;
		controller.showError(paymentError.getMessage(), paymentError.category);
	}

	@Override
	public void onError(final CardData5 message) {
		final RefundController2 controller = presenter;
		final PaymentError paymentError = (PaymentError) message;
		controller.showError(paymentError.getMessage(), paymentError.category);
	}

	@Override
	public void onFinish() {
		presenter.finishActivity();
	}

	@Override
	public void onCancel() {
		presenter.operation.onCancel();
	}

	@Override
	public void onAbort() {
		// Abort completes with no message and no category.
		presenter.showError(null, null);
	}

	@Override
	public void onProgress(boolean checked) {
		presenter.showProgress(checked);
	}

	/**
	 * success, failure, fiscal status, info, resume and warnings do nothing here.
	 */
	@Override
	public void success() { }

	@Override
	public void failure() { }

	@Override
	public void onStarted() {
		presenter.handleStarted();
	}

	@Override
	public void onSessionStarted(final TransactionData5 session) {
		presenter.handleSession(session);
	}

	@Override
	public void onFiscalStatus(FiscalStatus fiscalStatus) { }

	@Override
	public void onInfo(final TransactionData5 session) { }

	@Override
	public void onStatusChanged(FlowState flowState) {
		// Status changes and completion are only logged.
		Log2.log(Strings.newBuilder("Transaction execution status changed: ").append(flowState.toString()).toString());
	}

	@Override
	public void onCompleted(TransactionResult2 transactionResult) {
		Log2.log("onCompleted");
	}

	@Override
	public void onResume() { }

	@Override
	public void onWarnings(List<String> warnings) { }

	@Override
	public void onTimeout() {
		presenter.handleTimeout();
	}

}
