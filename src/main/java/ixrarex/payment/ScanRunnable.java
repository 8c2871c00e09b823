/*
 * Starts a reversal of a past operation. It records the transaction id, builds a
 * ReversalFlowController for the operation id using the session's core client, and attaches the
 * device state as the reversal session. It then posts a confirmation dialog to the UI thread, with
 * the controller's execute as the confirm action.
 */
package ixrarex.payment;

import java.util.Objects;

public final class ScanRunnable implements Runnable {

    public final BaseStrategy strategy;
    public final TransactionDetailsFragment fragment;
    public final DeviceState deviceState;
    public final BaseToolbarActivity activity;

    public ScanRunnable(BaseStrategy strategy, TransactionDetailsFragment fragment, DeviceState deviceState, BaseToolbarActivity activity) {
        this.strategy = strategy;
        this.fragment = fragment;
        this.deviceState = deviceState;
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseStrategy strategy = this.strategy;
        TransactionDetailsFragment fragment = this.fragment;
        DeviceState deviceState = this.deviceState;
        BaseToolbarActivity activity = this.activity;
        Objects.requireNonNull(strategy);
        Objects.requireNonNull(fragment);
        strategy.app.tracker.track(deviceState.transactionId);
        ActivationRequest.Builder builder = new ActivationRequest.Builder(deviceState.operationId);
        ReversalFlowController controller = new ReversalFlowController(
                activity,
                activity.getSessionApp().coreClient,
                new ActivationRequest(builder)
        );
        // The session is attached before the dialog is built, so execute already sees this
        // operation's state.
        controller.reversalFlow.session = deviceState;
        ReversalDialogHost host = new ReversalDialogHost(PaymentUtils.toPaymentType(deviceState.paymentMethod), activity);
        // The controller is not executed here; its execute call is passed to the dialog as the
        // confirm action.
        Runnable runnable = controller::execute;
        activity.runOnUiThread(new ReversalDialogRunnable(host, runnable));
    }
}
