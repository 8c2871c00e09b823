/*
 * When goods are selected, starts a REVERSAL_AFTER_TRANSACTION for the DeviceState amount with
 * those items. It runs the reversal as a ReaderReversalOperation on the flow controller's executor
 * and reports results to a ReversalListener over the same flow.
 */
package ixrarex.payment;

import java.util.List;
import java.util.Objects;

public final class ReversalHandler implements GoodsSelectionCallback {
    public final PaymentResultHandler gateway;
    public final DeviceState listener;

    public ReversalHandler(PaymentResultHandler o, final DeviceState deviceState) {
        gateway = o;
        listener = deviceState;
    }

    @Override
    public final void onGoodsSelected(final List selected) {
        PaymentResultHandler handler = gateway;
        DeviceState callback = listener;
        ReversalFlow flow = handler.flow;
        // Without a flow this throws NullPointerException before any request is built.
        Objects.requireNonNull(flow);
        // The current operation is passed as a method reference, so it is read when the request
        // calls it, not here.
        ReversalOperationRequest.Builder builder = new ReversalOperationRequest.Builder(ReversalType.REVERSAL_AFTER_TRANSACTION, callback.amount, flow.controller::getCurrentOperation);
        builder.items = selected;
        ReversalOperationRequest request = new ReversalOperationRequest(builder, null);
        PaymentController controller;
        ReaderReversalOperation operation = new ReaderReversalOperation(controller = flow.controller, controller.getDependencies().executor, request, new ReversalListener(flow));
        // The callback is set before start so it is already in place when the operation begins.
        operation.callback = callback;
        operation.start();
    }
}
