package ixrarex.payment;

public class DynamicQrOperation extends BarcodeFragment {
    @Override
    public PaymentMethod getPaymentType() {
        return PaymentMethod.DYNAMIC_QR;
    }

    @Override
    public void doExecute() {
        Runnable onComplete = this::onStepComplete;

        // The receipt step's processor is kept in paymentFlow; onStepComplete runs when it
        // closes.
        paymentFlow = this.dispatcher.operationStep().createProcessor(onComplete);
        TransactionViewListener listener = new TransactionViewListener(this, flowHandler);

        // Non-null payment data means the screen is being restored, so the current view is
        // replaced instead of a new one being pushed.
        if (this.paymentData != null) {
            router.getPaymentView().showSuccess(listener);
        } else {
            router.getPaymentView().showFailure(listener);
        }
    }

    @Override
    public void onEvent(ConfirmationType event, Object data) {
        Log2.info("onReceiveServiceMessage");

        // Only the dynamic QR confirmation is passed to the delegate; every other event type is
        // ignored.
        if (event == ConfirmationType.DYNAMIC_QR_OPERATION_CONFIRM) {
            delegate.handleConfirmation((ConfirmationData) data);
        }
    }

    public DynamicQrOperation(BaseTransactionPresenter.ScreenMode builder, ActivityContext activity, NavigationRouter navigator, ActivationRequest details, BitmapCallback2 options) {
        super(builder, activity, navigator, details, options);
    }
}
