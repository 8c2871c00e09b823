package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A PipelineTask that may end early: the first result handed to shortCircuitResult becomes the
 * answer of the whole tree, and tasks that are canceled, or that start after an answer exists,
 * skip their work. The root answers getEmptyValue when no task found anything.
 *
 * @param <P_IN>  element type of the source
 * @param <P_OUT> element type of the pipeline's output
 * @param <R>     result type
 */
public abstract class AbstractTask<P_IN, P_OUT, R> extends PipelineTask<P_IN, P_OUT, R> {
    /**
     * Shared by every task of one tree.
     */
    public final AtomicReference<R> sharedResult;
    public volatile boolean canceled;

    public AbstractTask(PipelineStage<P_OUT> helper, SourceSpliterator<P_IN> spliterator) {
        super(helper, spliterator);
        this.sharedResult = new AtomicReference<>(null);
    }

    public AbstractTask(AbstractTask<P_IN, P_OUT, R> parent, SourceSpliterator<P_IN> spliterator) {
        super(parent, spliterator);
        this.sharedResult = parent.sharedResult;
    }

    public abstract R getEmptyValue();

    @Override
    @SuppressWarnings("unchecked")
    public void compute() {
        SourceSpliterator<P_IN> rs = spliterator;
        SourceSpliterator<P_IN> ls;
        long sizeEstimate = rs.estimateSize();
        long sizeThreshold = getTargetSize(sizeEstimate);
        boolean forkRight = false;
        AbstractTask<P_IN, P_OUT, R> task = this;
        R result;
        while ((result = sharedResult.get()) == null) {
            if (task.isCanceledUpwards()) {
                result = task.getEmptyValue();
                break;
            }
            if (sizeEstimate <= sizeThreshold || (ls = rs.trySplit()) == null) {
                result = task.getLocalResult();
                break;
            }
            AbstractTask<P_IN, P_OUT, R> left = (AbstractTask<P_IN, P_OUT, R>) task.makeChild(ls);
            AbstractTask<P_IN, P_OUT, R> right = (AbstractTask<P_IN, P_OUT, R>) task.makeChild(rs);
            AbstractTask<P_IN, P_OUT, R> taskToFork;
            task.leftChild = left;
            task.rightChild = right;
            task.pending = 1;
            if (forkRight) {
                forkRight = false;
                rs = ls;
                task = left;
                taskToFork = right;
            } else {
                forkRight = true;
                task = right;
                taskToFork = left;
            }
            taskToFork.fork();
            sizeEstimate = rs.estimateSize();
        }
        task.setResult(result);
        task.tryPropagateComplete();
    }

    /**
     * Publishes a result for the whole tree; only the first one counts.
     */
    public void shortCircuitResult(R result) {
        if (result != null) {
            sharedResult.compareAndSet(null, result);
        }
    }

    /**
     * The root's result is the shared one.
     */
    @Override
    public void setResult(R result) {
        if (isRoot()) {
            if (result != null) {
                sharedResult.compareAndSet(null, result);
            }
        } else {
            super.setResult(result);
        }
    }

    @Override
    public R getResult() {
        if (isRoot()) {
            R answer = sharedResult.get();
            return answer == null ? getEmptyValue() : answer;
        }
        return super.getResult();
    }

    /**
     * True when this task or any of its ancestors has been canceled.
     */
    public boolean isCanceledUpwards() {
        boolean cancel = canceled;
        CountedTask<?> node = parent;
        while (!cancel && node != null) {
            cancel = ((AbstractTask<?, ?, ?>) node).canceled;
            node = node.parent;
        }
        return cancel;
    }
}
