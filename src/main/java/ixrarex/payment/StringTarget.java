/*
 * Consumer that casts each accepted value to String and stores it as the session's
 * authorizationCode, replacing the previous value.
 */
package ixrarex.payment;

public final class StringTarget implements ChainableConsumer {
    public final TransactionData5 target;

    public StringTarget(TransactionData5 session) {
        this.target = session;
    }

    @Override
    public final void accept(Object value) {
        target.authorizationCode = (String) value;
    }
}
