/*
 * Consumer that stores each accepted value in the transaction's firmWeb field; the value must be a
 * String or null, or the cast throws ClassCastException.
 */
package ixrarex.payment;

public final class TitleAcceptor implements ChainableConsumer {
    public final TransactionData5 transactionData;

    public TitleAcceptor(TransactionData5 transactionData5) {
        this.transactionData = transactionData5;
    }

    public final void accept(Object obj) {
        TransactionData5 transactionData5 = this.transactionData;
        transactionData5.firmWeb = (String) obj;
    }
}
