package ixrarex.payment;

public final class StringConsumer3 implements ChainableConsumer {
    public final Session target;

    public StringConsumer3(Session target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Non-String values throw ClassCastException. Null is stored as null.
        this.target.xlsTrxId = (String)value;
    }
}
