/*
 * A Supplier2 that returns the owning DeviceState's transactionState field, read anew at each get
 * call rather than captured at construction.
 */
package ixrarex.payment;

public final class TransactionStateSupplier implements Supplier2 {
    public final DeviceState owner;

    public TransactionStateSupplier(DeviceState callback11) {
        this.owner = callback11;
    }

    @Override
    public final Object get() {
        TransactionState transactionState = this.owner.transactionState;
        return transactionState;
    }
}
