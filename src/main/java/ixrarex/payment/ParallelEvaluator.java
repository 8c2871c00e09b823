/*
 * Base for stream terminal evaluators. Sequential evaluate uses the task from createTask as the
 * sink, copies the elements into it, and returns its result. Parallel evaluateWith invokes an
 * EvaluatorTask and returns that task's result.
 */
package ixrarex.payment;

import java.util.Objects;

public abstract class ParallelEvaluator<T, R, S extends EvaluationTask<T, R, S>> implements StreamEvaluator<T, R> {
    @Override
    public <P_IN> R evaluate(PipelineStage<T> helper, SourceSpliterator<P_IN> spliterator) {
        S task = createTask();
        AbstractPipeline pipeline = (AbstractPipeline) helper;
        Objects.requireNonNull(task);
        pipeline.copyInto(pipeline.wrapSink(task), spliterator);
        return task.get();
    }

    @Override
    public <P_IN> R evaluateWith(PipelineStage<T> helper, SourceSpliterator<P_IN> spliterator) {
        return (R) ((EvaluationTask) new EvaluatorTask<>(this, helper, spliterator).invoke()).get();
    }

    public ParallelEvaluator(ResultType2 requestedShape) {
    }

    public abstract S createTask();
}
