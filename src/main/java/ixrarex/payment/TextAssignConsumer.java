/*
 * Consumer that stores each value it receives as the target's terminalReceipt. The cast means a
 * value that is not a String throws ClassCastException.
 */
package ixrarex.payment;

public final class TextAssignConsumer implements ChainableConsumer {

    public final TransactionData5 target;

    @Override public final void accept(Object o) {
        target.terminalReceipt = (String) o;
    }

    public TextAssignConsumer(TransactionData5 target) {
        this.target = target;
    }
}
