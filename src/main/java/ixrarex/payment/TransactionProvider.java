package ixrarex.payment;

public final class TransactionProvider implements Supplier2 {

    public final Callback11 transaction;

    @Override
    public final Object get() {
        return transaction.payload;
    }

    public TransactionProvider(Callback11 transaction) {
        this.transaction = transaction;
    }
}
