package ixrarex.payment;

/**
 * The parallel task of a match operation (anyMatch, allMatch). Each leaf runs its split through a
 * fresh sink; a leaf whose sink reports the operation's short-circuit result publishes it for the
 * whole tree. With no such leaf the answer is the opposite value.
 */
public final class MatchSearchTask<P_IN, P_OUT> extends AbstractTask<P_IN, P_OUT, Boolean> {

    public final StreamNodeTask<P_OUT> op;

    public MatchSearchTask(StreamNodeTask<P_OUT> op, PipelineStage<P_OUT> helper, SourceSpliterator<P_IN> spliterator) {
        super(helper, spliterator);
        this.op = op;
    }

    public MatchSearchTask(MatchSearchTask<P_IN, P_OUT> parent, SourceSpliterator<P_IN> spliterator) {
        super(parent, spliterator);
        this.op = parent.op;
    }

    @Override
    public PipelineTask<P_IN, P_OUT, Boolean> makeChild(SourceSpliterator<P_IN> spliterator) {
        return new MatchSearchTask<>(this, spliterator);
    }

    @Override
    public Boolean getLocalResult() {
        AbstractLoadable<P_OUT> sink = op.supplier.get();
        boolean matched = helper.wrapSink(sink, spliterator).skipped;
        if (matched == op.helper.result) {
            shortCircuitResult(matched);
        }
        return null;
    }

    @Override
    public Boolean getEmptyValue() {
        return !op.helper.result;
    }
}
