package ixrarex.payment;

public class DynamicQrOperation extends BarcodeFragment {
    @Override
    public PaymentMethod getPaymentType() {
        return PaymentMethod.DYNAMIC_QR;
    }

    @Override
    public void doExecute() {
        StepContract.SubscriptionHandle handle = this.stepFactory.createThirdStep();
        Runnable onComplete = this::onStepComplete;

        // The handle is kept in subscription; onStepComplete runs when the third step reports
        // completion.
        subscription = ((SubscriptionStep) handle).subscribe(onComplete);
        TransactionViewListener listener = new TransactionViewListener(this, operationData);

        // A non-null restored state means the screen is being restored, so the current view is
        // replaced instead of a new one being pushed.
        if (this.restoredState != null) {
            router.getNavigator().replace(listener);
        } else {
            router.getNavigator().show(listener);
        }
    }

    @Override
    public void onEvent(ConfirmationType event, Object data) {
        Log2.info("onReceiveServiceMessage");

        // Only the dynamic QR confirmation is passed to the delegate; every other event type is
        // ignored.
        if (event == ConfirmationType.DYNAMIC_QR_OPERATION_CONFIRM) {
            ConfirmationData message = (ConfirmationData) data;
            delegate.handleConfirmation(message);
        }
    }

    public DynamicQrOperation(BaseTransactionPresenter.ScreenMode builder, ActivityContext activity, NavigationRouter navigator, ActivationRequest details, BitmapCallback2 options) {
        super(builder, activity, navigator, details, options);
    }
}
