/*
 * Consumer that casts each accepted value to String and stores it as the phone field of the given
 * TransactionData5.
 */
package ixrarex.payment;

public final class TitleSetter implements Consumer2 {

    public final TransactionData5 target;

    @Override
    public final void accept(Object value) {
        target.phone = (String) value;
    }

    public TitleSetter(TransactionData5 session) {
        this.target = session;
    }
}
