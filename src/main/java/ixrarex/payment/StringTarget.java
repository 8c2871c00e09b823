package ixrarex.payment;

public final class StringTarget implements ChainableConsumer {
    public final Session target;

    public StringTarget(Session session) {
        this.target = session;
    }

    @Override
    public final void accept(Object value) {
        target.authorizationCode = (String) value;
    }
}
