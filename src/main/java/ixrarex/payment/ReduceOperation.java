package ixrarex.payment;

/**
 * Terminal operation that folds a stream into one value: it starts from identity and feeds each
 * element to the accumulator with the value so far. The combiner joins two partial values; the
 * elements are folded in one pass here, so it is kept for a pipeline that splits its source.
 */
public final class ReduceOperation<T, R> implements StreamEvaluator<T, R> {
    public final ResultType2 shape;
    public final BinaryFunction accumulator;
    public final BinaryFunction combiner;
    public final R identity;

    public ReduceOperation(ResultType2 shape, BinaryFunction accumulator, BinaryFunction combiner, R identity) {
        this.shape = shape;
        this.accumulator = accumulator;
        this.combiner = combiner;
        this.identity = identity;
    }

    @Override
    public <P_IN> R evaluate(PipelineStage<T> helper, SourceSpliterator<P_IN> spliterator) {
        FoldSink sink = new FoldSink();
        AbstractPipeline pipeline = (AbstractPipeline) helper;
        pipeline.copyInto(pipeline.wrapSink(sink), spliterator);
        return (R) sink.state;
    }

    /**
     * Holds the value folded so far.
     */
    public final class FoldSink implements Sink<T> {
        public Object state = identity;

        @Override
        public void accept(T value) {
            state = accumulator.apply(state, value);
        }
    }
}
