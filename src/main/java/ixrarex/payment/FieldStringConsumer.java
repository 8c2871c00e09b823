/*
 * Consumer that stores each accepted value as the transaction's merchant additional address. The
 * value must be a String or null, or the cast throws ClassCastException.
 */
package ixrarex.payment;

public final class FieldStringConsumer implements ChainableConsumer {
    public final TransactionData5 target;

    @Override
    public final void accept(Object obj) {
        target.merchantAdditionalAddress = (String) obj;
    }

    public FieldStringConsumer(TransactionData5 transactionData) {
        this.target = transactionData;
    }
}
