/*
 * A consumer that stores its argument as the session's title. A non-String argument throws
 * ClassCastException, and null is stored as null.
 */
package ixrarex.payment;

public final class TitleConsumer2 implements ChainableConsumer {
    public final EmvSession target;

    public TitleConsumer2(EmvSession emvSession) {
        this.target = emvSession;
    }

    @Override
    public final void accept(Object obj) {
        this.target.title = (String) obj;
    }
}
