/*
 * Consumer that stores its argument as the target's firm legal name. A non-String argument throws
 * ClassCastException.
 */
package ixrarex.payment;

public final class TextFieldSetter implements Consumer2 {
    public final TransactionData5 target;

    @Override
    final public void accept(Object object) {
        this.target.firmLegalName = ((String) object);
    }
    public TextFieldSetter(TransactionData5 target) {
        this.target = target;
    }
}
