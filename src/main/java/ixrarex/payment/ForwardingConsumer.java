package ixrarex.payment;

public final class ForwardingConsumer implements ChainableConsumer {
    public final ErrorDataHandler target;

    public ForwardingConsumer(ErrorDataHandler target) {
        this.target = target;
    }

    /**
     * The value must be an ErrorData, or the cast throws.
     */
    @Override
    public final void accept(Object error) {
        this.target.handle((ErrorData) error);
    }
}
