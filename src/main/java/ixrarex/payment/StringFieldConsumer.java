package ixrarex.payment;

public final class StringFieldConsumer implements Consumer2 {
    public final Session receipt;

    @Override
    public final void accept(Object obj) {
        Session session = this.receipt;
        // A null argument clears the field; a non-String throws ClassCastException.
        session.merchantAdditionalAddress = (String) obj;
    }

    public StringFieldConsumer(Session receipt) {
        this.receipt = receipt;
    }
}
