/*
 * Supplier that returns the wrapped state's payload, reading it on each get call rather than at
 * construction.
 */
package ixrarex.payment;

public final class TransactionProvider implements Supplier2 {

    public final DeviceState transaction;

    @Override
    public final Object get() {
        return transaction.payload;
    }

    public TransactionProvider(DeviceState transaction) {
        this.transaction = transaction;
    }
}
