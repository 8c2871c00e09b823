package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class VisaRefundFlowController extends ErrorPresenterBase {

    public final ContextHolder refundHelper;

    /**
     * Обрабатывает сообщение, пришедшее с сервиса.
     *
     * @param receiveServiceMessageEvent -- событие, пришедшее с сервиса.
     * @param data                       -- данные.
     */
    @Override
    public void onEvent(ConfirmationType receiveServiceMessageEvent, Object data) {
        Log2.debug("onReceiveServiceMessage");

        // Only M_VISA_REFUND_CONFIRM is handled, and its data must then be a ConfirmationData.
        if (receiveServiceMessageEvent == ConfirmationType.M_VISA_REFUND_CONFIRM) {
            errorView.handleConfirmation((ConfirmationData) data);
        }
    }

    @Override
    public void execute() {
        // The listener is set before the execution starts, so callbacks raised by that execution
        // find it in place.
        getController().sessionState = this;
        this
            .activity
            .showProcessingDialog(
                this.activity.getString(R.string.m_visa_refund_flow_controller_performing_callback),
                this.activity.getString(R.string.m_visa_refund_flow_controller_executing_operation)
            );
        router.ensureInitialized();
        // The M_VISA refund runs on the payment runner, whose steps report to this flow.
        router.getPaymentView().showNote(new TransactionEventListener3(this, fiscalPrinter));
    }

    @Override
    public synchronized void resumePrintingFromStore() {
        onAction(getController().sessionManager);
    }

    @Override
    public void onResult(DeviceState result) {
        // The updated session is stored before it is shown, so a later resumePrintingFromStore
        // shows the same state.
        final TransactionData5 oldParams = getController().sessionManager;
        final TransactionData5 newParams = new SessionUpdater().update(oldParams, result);
        getController().sessionManager = newParams;
        onAction(newParams);
    }

    public VisaRefundFlowController(
        ActivityContext activityContext,
        NavigationRouter callback,
        OperationOptions operationOptions
    ) {
        super(activityContext, callback, operationOptions);
        refundHelper = new ContextHolder(activityContext);
    }

    @Override
    public PaymentMethod getPaymentMethod() {
        return PaymentMethod.M_VISA;
    }
}
