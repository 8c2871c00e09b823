/*
 * Supplies an Integer built from the owner's callback as read at each call, via coalesceOrDefault
 * with a null first argument; returns null when that callback is unset.
 */
package ixrarex.payment;

public final class LazyIntegerSupplier implements Supplier2 {

    public final PaymentRegisterSender owner;

    public LazyIntegerSupplier(PaymentRegisterSender paymentRegisterSender) {
        this.owner = paymentRegisterSender;
    }

    @Override
    public final Object get() {
        ReceiptHeader receiptHeader = this.owner.callback;
        if (receiptHeader != null) {
            return (Integer) AppUtils.coalesceOrDefault(null, new ProviderAdapter(receiptHeader));
        }
        return null;
    }
}
