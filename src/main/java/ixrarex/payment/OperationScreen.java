package ixrarex.payment;

/**
 * Operation screen for the M_VISA payment system.
 */
public class OperationScreen extends BarcodeFragment {

    public OperationScreen(BaseTransactionPresenter.ScreenMode builder, ActivityContext activityContext, NavigationRouter callback, ActivationRequest operationOptions, BitmapCallback2 options) {
        super(builder, activityContext, callback, operationOptions, options);
    }

    @Override
    public PaymentMethod getPaymentType() {
        return PaymentMethod.M_VISA;
    }

    @Override
    public void doExecute() {
        // The receipt step's processor is made before the operation is shown or restored, so it
        // also covers that call.
        paymentFlow = dispatcher.operationStep().createProcessor(this::onStepComplete);
        TransactionCallbackAdapter listener = new TransactionCallbackAdapter(this, flowHandler);
        // A restored operation replaces the current view rather than being shown again.
        if (paymentData != null) {
            router.getPaymentView().showWarning(listener);
        } else {
            router.getPaymentView().showInfo(listener);
        }
    }

    @Override
    public void onEvent(ConfirmationType eventType, Object obj) {
        Log2.debug("onReceiveServiceMessage");
        // Other event types are ignored. For this type, obj must be ConfirmationData.
        if (eventType == ConfirmationType.M_VISA_OPERATION_CONFIRM) {
            delegate.handleConfirmation((ConfirmationData) obj);
        }
    }
}
