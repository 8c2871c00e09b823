package ixrarex.payment;

/**
 * The dynamic QR operation screen's cancel button: cancels the operation through a
 * DynamicQrReversalController for its amount, with the goods the strategy holds.
 */
public final class QrCancelAction implements Runnable {
    public final DynamicQrStrategyView strategy;
    public final TransactionDetailsFragment fragment;
    public final DeviceState details;
    public final BaseToolbarActivity activity;

    public QrCancelAction(DynamicQrStrategyView strategy, TransactionDetailsFragment fragment, DeviceState details, BaseToolbarActivity activity) {
        this.strategy = strategy;
        this.fragment = fragment;
        this.details = details;
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivationRequest.Builder builder = new ActivationRequest.Builder(details.amount);
        builder.items = strategy.receipts;
        DynamicQrReversalController controller = new DynamicQrReversalController(activity,
                activity.getSessionApp().coreClient, new ActivationRequest(builder));
        controller.execute();
    }
}
