package ixrarex.payment;

/**
 * A sink that folds a stream's elements into one result; the partial results of the pieces of
 * a parallel run are merged into one another.
 *
 * @param <T> the element type
 * @param <R> the result type
 * @param <K> the concrete task type, so that only tasks of one kind are merged
 */
public interface EvaluationTask<T, R, K extends EvaluationTask<T, R, K>> extends Sink<T> {
    R get();

    void mergeFrom(K other);
}
