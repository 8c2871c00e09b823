/*
 * Runs an Alipay operation on top of the shared refund controller. execute stores this controller
 * as the session state and starts the transaction. onFinish shows a processing dialog, prepares
 * the printing step and hands over to the Alipay payment screen.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class PaymentService extends RefundController2<ActivationRequest> {

	public PaymentService(ActivityContext activity, NavigationRouter router, ActivationRequest options) {
		super(activity, router, options);
	}

	@Override
	public void execute() {
		// Must run before the transaction starts, so that the session refers to this controller.
		this.activity.getSessionApp().sessionState = this;
		startTransaction(fiscalPrinter, this, false);
	}

	@Override
	public void onFinish() {
		this.activity.showProcessingDialog(
				this.activity.getString(R.string.alipay_refund_flow_controller_performing_callback),
				this.activity.getString(R.string.alipay_refund_flow_controller_executing_operation));
		// Once the receipt is printed, the refund's success dialog is shown.
		printer = refundFlow.createSecondStep().createProcessor(new PaymentServiceNotifier(this));
		router.getPaymentView().startAlipayPayment(new TransactionEventListener3(this, fiscalPrinter));
	}

	@Override
	public PaymentMethod getPaymentMethod() {
		return PaymentMethod.ALIPAY;
	}
}
