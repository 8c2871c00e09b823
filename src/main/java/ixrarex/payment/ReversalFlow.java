package ixrarex.payment;

import ru.fenvavo.basempos.transaction.OperationActivity;

public class ReversalFlow {
    public final ActivityContext activity;
    public final NavigationRouter config;
    public final OperationFactory<String, ResponseCode> callbacks;
    public DeviceState session;
    /** The router as the terminal the flow's callback is registered with. */
    public final NavigationRouter terminal;
    /** The callback the flow's operation runs with (DynamicQrReversalController registers it). */
    public TransactionCallback callback;
    /** The reader SDK's controller the flow's reversal runs on (ReversalHandler); none until set. */
    public PaymentController controller;

    public ReversalFlow(ActivityContext activity, NavigationRouter config, OperationFactory<String, ResponseCode> callbacks) {
        this.activity = activity;
        this.config = config;
        this.terminal = config;
        this.callbacks = callbacks;
    }

    /**
     * Closes the core client before clearing the payment manager. An OperationActivity stays open
     * and refreshes its UI; any other host is finished.
     */
    public void closeOperation() {
        activity.getSessionApp().coreClient.reset();
        activity.getSessionApp().paymentManager = null;
        if (activity instanceof OperationActivity) {
            ((OperationActivity) activity).updateUi(true, true);
        } else {
            activity.finish();
        }
    }
}
