package ixrarex.payment;

import android.content.Context;

/**
 * Where reversal is switched off, confirming the reversal dialog opens the refund dialog instead.
 */
public final class ReversalFallbackRunnable implements Runnable {

    public final CardPaymentFillingStrategy strategy;
    public final Context context;
    public final DeviceState details;

    public ReversalFallbackRunnable(CardPaymentFillingStrategy strategy, Context context, DeviceState details) {
        this.strategy = strategy;
        this.context = context;
        this.details = details;
    }

    @Override
    public void run() {
        strategy.showCardDialog(details, context);
    }
}
