package ixrarex.payment;

public final class ForwardingConsumer implements ChainableConsumer {
    public final TargetHandler target;

    public ForwardingConsumer(TargetHandler target) {
        this.target = target;
    }

    /**
     * target must be a ResultCodeHandler and the value an ErrorData, or a cast throws.
     */
    @Override
    public final void accept(Object error) {
        ((ResultCodeHandler) this.target).handle((ErrorData) error);
    }
}
