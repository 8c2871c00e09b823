package ixrarex.payment;

public final class TransactionProvider implements ValueSupplier {

    public final TransactionObject transaction;

    @Override
    public final Object get() {
        return transaction.payload;
    }

    public TransactionProvider(TransactionObject transaction) {
        this.transaction = transaction;
    }
}
