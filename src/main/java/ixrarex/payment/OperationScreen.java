package ixrarex.payment;

/**
 * Operation screen for the M_VISA payment system.
 */
public class OperationScreen extends BarcodeFragment {

    public OperationScreen(UiModule.Builder builder, ActivityContext activityContext, NavigationRouter callback, OperationOptions operationOptions, Options options) {
        super(builder, activityContext, callback, operationOptions, options);
    }

    @Override
    public PaymentMethod getPaymentSystem() {
        return PaymentMethod.M_VISA;
    }

    @Override
    public void launch() {
        // The timeout starts before the operation is started or resumed, so it also covers that
        // call.
        TaskScheduler.Task task = taskScheduler.createTask();
        Runnable runnable = this::onTimeout;
        timeoutTask = ((DelayedTask) task).start(runnable);
        TransactionCallbackAdapter listener = new TransactionCallbackAdapter(this, operationContext);
        // An existing operation is resumed rather than started again.
        if (operation != null) {
            router.getService().resumeOperation(listener);
        } else {
            router.getService().startOperation(listener);
        }
    }

    @Override
    public void onEvent(ConfirmationType eventType, Object obj) {
        Log2.debug("onReceiveServiceMessage");
        // Other event types are ignored. For this type, obj must be ConfirmationData.
        if (eventType == ConfirmationType.M_VISA_OPERATION_CONFIRM) {
            confirmationHandler.onConfirm((ConfirmationData) obj);
        }
    }
}
