/*
 * Evaluates a short-circuiting, unordered stream operation. The sequential path makes a fresh sink
 * from the supplier, pushes the spliterator's elements through the wrapped pipeline and returns
 * the sink's skipped field; the parallel path runs a MatchSearchTask and casts its result to
 * Boolean.
 */
package ixrarex.payment;

import java.util.Objects;

public final class StreamNodeTask<T> implements StreamEvaluator {

    public final FilterConfig helper;
    public final Supplier2<AbstractLoadable<T>> supplier;

    @Override
    public Object evaluate(PipelineStage pipelineStage, SourceSpliterator spliterator) {
        Sink sink = supplier.get();
        AbstractPipeline pipeline = (AbstractPipeline) pipelineStage;
        // A null sink from the supplier fails here, before any wrapping.
        Objects.requireNonNull(sink);
        pipeline.copyInto(pipeline.wrapSink(sink), spliterator);
        return ((AbstractLoadable) sink).skipped;
    }

    @Override
    public Object evaluateWith(PipelineStage pipelineStage, SourceSpliterator spliterator) {
        return (Boolean) new MatchSearchTask<>(this, pipelineStage, spliterator).invoke();
    }

    public StreamNodeTask(ResultType2 shape, FilterConfig helper, Supplier2<AbstractLoadable<T>> supplier) {
        this.helper = helper;
        this.supplier = supplier;
    }

    @Override
    public int getOpFlags() {
        return StreamOpFlag.SHORT_CIRCUIT | StreamOpFlag.NOT_ORDERED;
    }
}
