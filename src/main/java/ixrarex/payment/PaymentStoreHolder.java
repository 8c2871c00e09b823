package ixrarex.payment;

import android.content.Context;

public class PaymentStoreHolder {
    public final PaymentStore paymentStore;

    /**
     * Each holder builds its own PaymentStore from the context at construction time.
     */
    public PaymentStoreHolder(Context context) {
        paymentStore = new PaymentStore(context);
    }
}
