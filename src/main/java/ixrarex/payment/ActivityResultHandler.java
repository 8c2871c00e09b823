/*
 * Forwards each activity result to DialogUtils.handleActivityResult, together with the owning
 * PaymentStarter2's callback and a TransactionMessage constructor reference as factory.
 */
package ixrarex.payment;

import android.content.Intent;

public final class ActivityResultHandler
        implements ActivityResultListener {

    public final PaymentStarter2 owner;

    @Override
    public final void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        // The callback is read when the result arrives, so a callback set on the owner after
        // construction is still used.
        ActionCallback callback = owner.callback;

        DialogUtils.handleActivityResult(
                requestCode,
                resultCode,
                data,
                Strings.fromNullable(callback, callback),
                TransactionMessage::new);
    }

    public ActivityResultHandler(PaymentStarter2 paymentStarter2) {
        this.owner = paymentStarter2;
    }
}
