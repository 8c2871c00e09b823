package ixrarex.payment;

/**
 * Feeds every element of a split source to an already wrapped sink, in no particular order: the
 * source is split until the parts are small enough, one half of every split is forked and the
 * last part is fed by this task. Each leaf hands its completion on to its parent.
 */
public final class ParallelForEachTask<S, T> extends CountedTask<Void> {

    public final PipelineStage<T> pipeline;
    public SourceSpliterator<S> spliterator;
    public final Sink<S> sink;
    public long targetSize;

    public ParallelForEachTask(PipelineStage<T> pipeline, SourceSpliterator<S> spliterator, Sink<S> sink) {
        super(null);
        this.pipeline = pipeline;
        this.spliterator = spliterator;
        this.sink = sink;
        this.targetSize = 0L;
    }

    public ParallelForEachTask(ParallelForEachTask<S, T> parent, SourceSpliterator<S> spliterator) {
        super(parent);
        this.pipeline = parent.pipeline;
        this.spliterator = spliterator;
        this.sink = parent.sink;
        this.targetSize = parent.targetSize;
    }

    @Override
    public void compute() {
        SourceSpliterator<S> rightSplit = spliterator;
        SourceSpliterator<S> leftSplit;
        long sizeEstimate = rightSplit.estimateSize();
        long sizeThreshold = targetSize;
        if (sizeThreshold == 0L) {
            // A leaf aims at a quarter of an even share per processor, and at least one element.
            long leafTarget = (long) Runtime.getRuntime().availableProcessors() << 2;
            sizeThreshold = Math.max(sizeEstimate / leafTarget, 1L);
            targetSize = sizeThreshold;
        }
        boolean forkRight = false;
        ParallelForEachTask<S, T> task = this;
        while (!sink.isCancellationRequested() && sizeEstimate > sizeThreshold
                && (leftSplit = rightSplit.trySplit()) != null) {
            ParallelForEachTask<S, T> leftTask = new ParallelForEachTask<>(task, leftSplit);
            task.addToPending(1);
            ParallelForEachTask<S, T> taskToFork;
            // Alternating the forked side keeps the split tree balanced.
            if (forkRight) {
                forkRight = false;
                rightSplit = leftSplit;
                taskToFork = task;
                task = leftTask;
            } else {
                forkRight = true;
                taskToFork = leftTask;
            }
            taskToFork.fork();
            sizeEstimate = rightSplit.estimateSize();
        }
        // Stops early once a short-circuiting stage downstream has all it needs.
        sink.begin(rightSplit.getExactSizeIfKnown());
        while (!sink.isCancellationRequested() && rightSplit.tryAdvance(sink)) {
        }
        sink.end();
        task.spliterator = null;
        task.propagateDecrement();
    }
}
