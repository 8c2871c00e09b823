package ixrarex.payment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands a scheme transaction's result to the callback that the supplier gives at that moment.
 * Only the first result is delivered; later ones are dropped.
 */
public class TransactionResultHandler3 {
    public final Supplier2<ResultCallback2<TransactionResult>> callbackSupplier;
    public final AtomicBoolean completed = new AtomicBoolean(false);

    public TransactionResultHandler3(Supplier2<ResultCallback2<TransactionResult>> callbackSupplier) {
        this.callbackSupplier = callbackSupplier;
    }

    public void complete(TransactionResult result) {
        if (completed.compareAndSet(false, true)) {
            callbackSupplier.get().onSuccess(result);
        }
    }
}
