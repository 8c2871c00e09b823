package ixrarex.payment;

public final class ResultConsumerAdapter implements ChainableConsumer {
    public final ResultSource3 target;

    @Override
    public final void accept(Object arg) {
        // Both casts throw ClassCastException if the argument is not ErrorData or the target is
        // not a RequestChain.Link.
        ErrorData error = (ErrorData) arg;
        ((RequestChain.Link) this.target).deliver(error);
    }

    public ResultConsumerAdapter(ResultSource3 requestChainNext) {
        super();
        this.target = requestChainNext;
    }
}
