package ixrarex.payment;

/**
 * A fork-join task over one split of a stream pipeline's source. compute splits the source until
 * the parts are small enough, forks one half of every split and evaluates the last part itself
 * through getLocalResult; each finished task hands on to its parent through onComplete.
 *
 * @param <P_IN>  element type of the source
 * @param <P_OUT> element type of the pipeline's output
 * @param <R>     result type
 */
public abstract class PipelineTask<P_IN, P_OUT, R> extends CountedTask<R> {
    public final PipelineStage<P_OUT> helper;
    public SourceSpliterator<P_IN> spliterator;
    public long targetSize;
    public PipelineTask<P_IN, P_OUT, R> leftChild;
    public PipelineTask<P_IN, P_OUT, R> rightChild;
    public R result;

    /**
     * Root task over the whole source.
     */
    public PipelineTask(PipelineStage<P_OUT> helper, SourceSpliterator<P_IN> spliterator) {
        super(null);
        this.helper = helper;
        this.spliterator = spliterator;
        this.targetSize = 0L;
    }

    /**
     * Child task over a split of its parent's source.
     */
    public PipelineTask(PipelineTask<P_IN, P_OUT, R> parent, SourceSpliterator<P_IN> spliterator) {
        super(parent);
        this.helper = parent.helper;
        this.spliterator = spliterator;
        this.targetSize = parent.targetSize;
    }

    public abstract PipelineTask<P_IN, P_OUT, R> makeChild(SourceSpliterator<P_IN> spliterator);

    /**
     * Evaluates this task's part of the source as a leaf.
     */
    public abstract R getLocalResult();

    /**
     * The target size is worked out once, at the root, and children inherit it.
     */
    public final long getTargetSize(long sizeEstimate) {
        long size = targetSize;
        if (size == 0L) {
            size = SplitSizing.targetSize(sizeEstimate);
            targetSize = size;
        }
        return size;
    }

    public R getResult() {
        return result;
    }

    public void setResult(R result) {
        this.result = result;
    }

    @Override
    public R getRawResult() {
        return getResult();
    }

    public boolean isLeaf() {
        return leftChild == null;
    }

    public boolean isRoot() {
        return parent == null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void compute() {
        SourceSpliterator<P_IN> rs = spliterator;
        SourceSpliterator<P_IN> ls;
        long sizeEstimate = rs.estimateSize();
        long sizeThreshold = getTargetSize(sizeEstimate);
        boolean forkRight = false;
        PipelineTask<P_IN, P_OUT, R> task = this;
        while (sizeEstimate > sizeThreshold && (ls = rs.trySplit()) != null) {
            PipelineTask<P_IN, P_OUT, R> left = task.makeChild(ls);
            PipelineTask<P_IN, P_OUT, R> right = task.makeChild(rs);
            PipelineTask<P_IN, P_OUT, R> taskToFork;
            task.leftChild = left;
            task.rightChild = right;
            // The parent completes once the second of its two children has.
            task.pending = 1;
            // Alternating the forked side keeps the split tree balanced.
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
        task.setResult(task.getLocalResult());
        task.tryPropagateComplete();
    }

    @Override
    public void onCompletion(CountedTask<?> caller) {
        onComplete(caller);
    }

    /**
     * Called once this task and its children are done. The split and children are dropped, so
     * finished subtrees can be collected.
     */
    public void onComplete(CountedTask caller) {
        spliterator = null;
        leftChild = null;
        rightChild = null;
    }
}
