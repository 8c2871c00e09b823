/*
 * Counting operation: when the upstream pipeline reports SIZED, both evaluate paths return the
 * spliterator's exact size as a Long without traversal. Otherwise they fall back to the
 * ParallelEvaluator behaviour, whose tasks come from createTask as CountingSink instances.
 */
package ixrarex.payment;

public final class LongReduceOp extends ParallelEvaluator {

    public LongReduceOp(ResultType2 outputShape) {
        super(outputShape);
    }

    // A sized pipeline already knows its element count.
    @Override
    public Object evaluate(final PipelineStage upstream, SourceSpliterator delegate) {
        // The upstream stage must be an AbstractPipeline, or this cast throws ClassCastException.
        if (StreamOpFlag.SIZED.isKnown(((AbstractPipeline) upstream).combinedFlags))
            return Long.valueOf(delegate.getExactSizeIfKnown());
        else
            return super.evaluate(upstream, delegate);
    }

    @Override
    public Object evaluateWith(final PipelineStage upstream, SourceSpliterator delegate) {
        if (StreamOpFlag.SIZED.isKnown(((AbstractPipeline) upstream).combinedFlags)) {
            return Long.valueOf(delegate.getExactSizeIfKnown());
        } else
            return super.evaluateWith(upstream, delegate);
    }

    @Override
    public EvaluationTask createTask() {
        return new ReduceOps.CountingSink<>();
    }

    @Override
    public int getOpFlags() {
        // A count is the same in any encounter order, so the operation reports NOT_ORDERED.
        return StreamOpFlag.NOT_ORDERED;
    }
}
