/*
 * Consumer that stores each received value as the target's xlsTrxId; a non-String value throws
 * ClassCastException.
 */
package ixrarex.payment;

public final class StringConsumer3 implements ChainableConsumer {
    public final TransactionData5 target;

    public StringConsumer3(TransactionData5 target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        this.target.xlsTrxId = (String)value;
    }
}
