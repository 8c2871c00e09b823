package ixrarex.payment;

import android.content.Context;

/**
 * Hands the application's context to the payment setup.
 */
public final class ReferenceHolder implements Supplier2<Context> {
    public final Context context;

    public ReferenceHolder(AppBase app) {
        this.context = app.getContext();
    }

    @Override
    public Context get() {
        return context;
    }
}
