/*
 * Stores each received value, cast to String, as the terminalAddress of the held TransactionData5.
 */
package ixrarex.payment;

public final class StatusSetter implements ChainableConsumer {
    public final TransactionData5 data;

    public StatusSetter(TransactionData5 data) {
        this.data = data;
    }

    @Override
    public final void accept(Object obj) {
        this.data.terminalAddress = (String) obj;
    }
}
