/*
 * Evaluation contract over a pipeline stage and a spliterator: only evaluate must be implemented,
 * evaluateWith defaults to calling it, and getOpFlags defaults to 0.
 */
package ixrarex.payment;

public interface StreamEvaluator<E_IN, R> {

    default int getOpFlags() {
        return 0;
    }

    <P_IN> R evaluate(PipelineStage<E_IN> helper, SourceSpliterator<P_IN> spliterator);

    default <P_IN> R evaluateWith(PipelineStage<E_IN> helper, SourceSpliterator<P_IN> spliterator) {
        return evaluate(helper, spliterator);
    }
}
