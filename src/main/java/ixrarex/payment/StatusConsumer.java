/*
 * Stores each accepted value as the transaction data's reversible flag. The value must be a
 * Boolean or null, otherwise the cast throws.
 */
package ixrarex.payment;

public final class StatusConsumer implements Consumer2 {
    public final TransactionData5 target;

    public StatusConsumer(TransactionData5 target) {
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        this.target.reversible = (Boolean) object;
    }
}
