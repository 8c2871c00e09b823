/*
 * Payment module holding the Android context, the given module registry, and a StorageController
 * created anew for each component.
 */
package ixrarex.payment;

import android.content.Context;

public class PaymentComponent implements PaymentModule {

    public PaymentComponent(Context context, ModuleRegistry settings) {
        this.context = context;
        this.settings = settings;
        this.store = new StorageController();
    }

    public final Context context;
    public final ModuleRegistry settings;
    public final StorageController store;
}
