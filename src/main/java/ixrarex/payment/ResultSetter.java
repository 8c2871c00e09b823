package ixrarex.payment;

public final class ResultSetter implements ChainableConsumer {
    public final Session target;

    @Override
    public final void accept(Object value) {
        this.target.firmExternalId = (String) value;
    }

    public ResultSetter(Session target) {
        this.target = target;
    }
}
