/*
 * Drives a dynamic QR refund step. execute registers this object as the controller's session
 * state, shows a processing dialog and makes sure the router is initialized. It then creates a
 * print processor for the refund and starts the dynamic QR payment with callbacks back to this
 * object. Device state results update the controller's session before it is acted on, and refund
 * confirmation messages go to the error view.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class QrOwner extends ErrorPresenterBase {
    public final ContextHolder contextHolder;

    @Override
    public PaymentMethod getPaymentMethod(){
        return PaymentMethod.DYNAMIC_QR;
    }

    public QrOwner(ActivityContext activity, NavigationRouter scenarioModel, OperationOptions operationOptions) {
        super(activity, scenarioModel, operationOptions);
        this.contextHolder = new ContextHolder(activity);
    }

    @Override
    public void execute() {
        this.getController().sessionState = this;
        ActivityContext activity = this.activity;
        activity.showProcessingDialog(activity.getString(R.string.dynamic_qr_refund_flow_controller_performing_callback), this.activity.getString(R.string.dynamic_qr_refund_flow_controller_executing_operation));
        // The router is initialized before its payment view is fetched at the end of this method.
        this.router.ensureInitialized();
        this.printer = this.refundFlow.createSecondStep().createProcessor(new DynamicQrTask(this));
        this.router.getPaymentView().startDynamicQrPayment(new TransactionCallbacks(this));
    }

    @Override
    public synchronized void resumePrintingFromStore() {
        // Acts again on the session the controller already holds, without applying any new event.
        this.onAction(this.getController().sessionManager);
    }

    @Override
    public void onResult(DeviceState event) {
        TransactionData5 currentState = this.getController().sessionManager;
        // The updated session replaces the host's copy before it is shown, so a later resume
        // shows the same state.
        TransactionData5 newState = new SessionUpdater().update(currentState, event);
        this.getController().sessionManager = newState;
        onAction(newState);
    }

    @Override
    public void onEvent(ConfirmationType type, Object data) {
        Log2.warn("onReceiveServiceMessage");
        // Only refund confirmations are handled; any other type is only logged.
        if (type == ConfirmationType.DYNAMIC_QR_REFUND_CONFIRM) {
            ConfirmationData confirmation = (ConfirmationData) data;

            this.errorView.handleConfirmation(confirmation);
        }
    }
}
