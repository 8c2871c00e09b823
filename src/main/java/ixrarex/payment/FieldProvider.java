/*
 * Supplier that returns the controller's state field as it stands at each get() call, not as it
 * was when the supplier was created.
 */
package ixrarex.payment;

public final class FieldProvider implements Supplier2 {
    public final CardTransactionFlowController2 source;

    @Override
    public final Object get() {
        return this.source.state;
    }

    public FieldProvider(CardTransactionFlowController2 cardTransactionFlowController2) {
        this.source = cardTransactionFlowController2;
    }
}
