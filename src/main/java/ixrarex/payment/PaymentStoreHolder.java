package ixrarex.payment;

import android.content.Context;

public class PaymentStoreHolder {
    public final KeyStoreHelper paymentStore;

    /**
     * Each holder builds its own KeyStoreHelper from the context at construction time.
     */
    public PaymentStoreHolder(Context context) {
        paymentStore = new KeyStoreHelper(context);
    }
}
