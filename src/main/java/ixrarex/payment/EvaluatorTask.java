package ixrarex.payment;

/**
 * Runs a ParallelEvaluator over a split source: each leaf folds its piece into a fresh task from
 * the evaluator, and on completion a parent merges its right child's result into its left one.
 */
public final class EvaluatorTask<P_IN, P_OUT, R, S extends EvaluationTask<P_OUT, R, S>>
        extends PipelineTask<P_IN, P_OUT, S> {
    public final ParallelEvaluator<P_OUT, R, S> evaluator;

    public EvaluatorTask(ParallelEvaluator<P_OUT, R, S> evaluator, PipelineStage<P_OUT> helper,
                         SourceSpliterator<P_IN> spliterator) {
        super(helper, spliterator);
        this.evaluator = evaluator;
    }

    public EvaluatorTask(EvaluatorTask<P_IN, P_OUT, R, S> parent, SourceSpliterator<P_IN> spliterator) {
        super(parent, spliterator);
        this.evaluator = parent.evaluator;
    }

    @Override
    public EvaluatorTask<P_IN, P_OUT, R, S> makeChild(SourceSpliterator<P_IN> spliterator) {
        return new EvaluatorTask<>(this, spliterator);
    }

    @Override
    public S getLocalResult() {
        S task = evaluator.createTask();
        AbstractPipeline pipeline = (AbstractPipeline) helper;
        pipeline.copyInto(pipeline.wrapSink(task), spliterator);
        return task;
    }

    @Override
    public void onComplete(CountedTask caller) {
        if (!isLeaf()) {
            S leftResult = leftChild.getResult();
            leftResult.mergeFrom(rightChild.getResult());
            setResult(leftResult);
        }
        super.onComplete(caller);
    }
}
