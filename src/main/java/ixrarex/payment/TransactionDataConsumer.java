package ixrarex.payment;

public final class TransactionDataConsumer implements Consumer2 {
    public final TransactionData5 session;

    public TransactionDataConsumer(TransactionData5 payment) {
        this.session = payment;
    }

    @Override
    public final void accept(Object obj) {
        // A non-String value throws ClassCastException; null is stored.
        this.session.additionalInfo = (String) obj;
    }
}
