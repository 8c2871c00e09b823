/*
 * Writes each accepted value into the session's merchantAdditionalName.
 */
package ixrarex.payment;

public final class ValueConsumer implements Consumer2 {
    public final TransactionData5 target;

    public ValueConsumer(TransactionData5 session) {
        this.target = session;
    }

    @Override
    public final void accept(Object obj) {
        // Non-String input throws ClassCastException, and null sets the name to null.
        this.target.merchantAdditionalName = (String) obj;
    }
}
