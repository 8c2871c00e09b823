/*
 * On dialog dismissal, builds an ActivationRequest from the captured transaction id and item list
 * and runs a PaymentService with it. The service uses the activity's session core client and the
 * captured DeviceState as card data.
 */
package ixrarex.payment;

import android.content.DialogInterface;

import java.util.List;

public final class CompletionDismissListener implements DialogInterface.OnDismissListener {

    public final long transactionId;

    public final List items;

    public final ActivityContext activity;

    public final DeviceState callback;

    public CompletionDismissListener(long transactionId, List items, ActivityContext activity, DeviceState callback) {
        this.transactionId = transactionId;
        this.items = items;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        long id = this.transactionId;
        List list = this.items;
        ActivityContext a = this.activity;
        DeviceState cb = this.callback;
        // The builder takes the id; items must be set on it before the request is built from it.
        ActivationRequest.Builder b1 = new ActivationRequest.Builder(id);
        b1.items = list;
        ActivationRequest req = new ActivationRequest(b1);
        // A new PaymentService is created on every dismissal, so dismissing twice starts two
        // separate runs.
        PaymentService controller = new PaymentService(a, a.getSessionApp().coreClient, req);
        controller.cardData = cb;
        controller.execute();
    }
}
