/*
 * Writes each accepted value, cast to String, into merchantAdditionalAddress of the
 * TransactionData5 given at construction.
 */
package ixrarex.payment;

public final class StringFieldConsumer implements Consumer2 {
    public final TransactionData5 receipt;

    @Override
    public final void accept(Object obj) {
        TransactionData5 session = this.receipt;
        session.merchantAdditionalAddress = (String) obj;
    }

    public StringFieldConsumer(TransactionData5 receipt) {
        this.receipt = receipt;
    }
}
