package ixrarex.payment;

public final class ResultConsumerAdapter implements ChainableConsumer {
    public final ResultSource3 target;

    @Override
    public final void accept(Object arg) {
        // The cast throws ClassCastException if the argument is not ErrorData; the next link of
        // the request chain (the target) hears the error through onResult.
        ErrorData error = (ErrorData) arg;
        this.target.onResult(error);
    }

    public ResultConsumerAdapter(ResultSource3 requestChainNext) {
        super();
        this.target = requestChainNext;
    }
}
