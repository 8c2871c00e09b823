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
        AppLogger.debug("onReceiveServiceMessage");

        // Only M_VISA_REFUND_CONFIRM is handled, and its data must then be a RefundConfirmData.
        if (receiveServiceMessageEvent == ConfirmationType.M_VISA_REFUND_CONFIRM) {
            errorView.confirm((RefundConfirmData) data);
        }
    }

    @Override
    public void execute() {
        // The listener is set before the execution starts, so callbacks raised by that execution
        // find it in place.
        getState().listener = this;
        this
            .activity
            .showProgress(
                this.activity.getString(R.string.m_visa_refund_flow_controller_performing_callback),
                this.activity.getString(R.string.m_visa_refund_flow_controller_executing_operation)
            );
        terminal.prepare();
        final ExternalApi.Executor externalApiExecutor = apiProvider.getExecutor();
        final ExecutionCallback operationExecutorCallback = new ExecutionCallback(this);
        execution = ((ExternalApiExecutor) externalApiExecutor).execute(operationExecutorCallback);
        // The reader listener is attached only after the execution has been started.
        terminal.getReader().setListener(new ReaderListener(this));
    }

    @Override
    public synchronized void resumePrintingFromStore() {
        applyParams(getState().params);
    }

    @Override
    public void onResult(OperationResult result) {
        // The merged params are stored before they are applied, so a later resumePrintingFromStore
        // reapplies the merged values.
        final LocationHelper oldParams = getState().params;
        final LocationHelper newParams = new ParamsMerger().merge(oldParams, result);
        getState().params = newParams;
        applyParams(newParams);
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
    public PaymentMethod getPaymentSystem() {
        return PaymentMethod.M_VISA;
    }
}
