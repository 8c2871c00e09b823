package ixrarex.payment;

import java.util.Objects;

/**
 * A stage of a stream pipeline: the head holds the source spliterator, each later stage links to
 * the one before it and wraps the downstream sink. A pipeline is linked or consumed once.
 *
 * @param <E_IN> element type of the stage's input
 * @param <E_OUT> element type of the stage's output
 * @param <S> the stream type
 */
public abstract class AbstractPipeline<E_IN, E_OUT, S> extends PipelineStage<E_OUT> {
    public final AbstractPipeline sourceStage;
    public final AbstractPipeline previousStage;
    public AbstractPipeline nextStage;
    /** Number of intermediate stages between this one and the source (0 for the head). */
    public int depth;
    public int sourceOrOpFlags;
    public int combinedFlags;
    /** Only on the head: the source, cleared once the pipeline is run. */
    public SourceSpliterator<?> sourceSpliterator;
    public boolean linkedOrConsumed;
    public boolean parallel;
    /** Only on the head: what closing the stream runs. */
    public Runnable closeAction;

    public AbstractPipeline(SourceSpliterator<?> source, int sourceFlags, boolean parallel) {
        this.previousStage = null;
        this.sourceSpliterator = source;
        this.sourceStage = this;
        this.sourceOrOpFlags = sourceFlags;
        this.combinedFlags = ~(sourceFlags << 1) & StreamOpFlag.INITIAL_OPS_VALUE;
        this.depth = 0;
        this.parallel = parallel;
    }

    public AbstractPipeline(AbstractPipeline<?, E_IN, ?> previousStage, int opFlags) {
        if (previousStage.linkedOrConsumed) {
            throw new IllegalStateException("stream has already been operated upon or closed");
        }
        previousStage.linkedOrConsumed = true;
        previousStage.nextStage = this;
        this.previousStage = previousStage;
        this.sourceOrOpFlags = opFlags;
        this.combinedFlags = StreamOpFlag.combineOpFlags(opFlags, previousStage.combinedFlags);
        this.sourceStage = previousStage.sourceStage;
        this.depth = previousStage.depth + 1;
    }

    /**
     * The pipeline's output as a spliterator; the pipeline is consumed. The head hands over its
     * source; a pipeline with operations is evaluated first.
     */
    @SuppressWarnings("unchecked")
    public final SourceSpliterator<E_OUT> spliterator() {
        if (linkedOrConsumed) {
            throw new IllegalStateException("stream has already been operated upon or closed");
        }
        linkedOrConsumed = true;
        SourceSpliterator<?> source = getSourceSpliterator(0);
        if (this == sourceStage) {
            return (SourceSpliterator<E_OUT>) source;
        }
        return evaluateParallel(source, false, size -> (E_OUT[]) new Object[size]).spliterator();
    }

    /** Closes the stream: it can't be used any more, and the head's close action runs once. */
    public void close() {
        linkedOrConsumed = true;
        sourceStage.sourceSpliterator = null;
        Runnable action = sourceStage.closeAction;
        if (action != null) {
            sourceStage.closeAction = null;
            action.run();
        }
    }

    /** Whether this operation is stateful (it needs all its input before it can emit). */
    public abstract boolean isParallel();

    /** Wraps the downstream sink in this stage's operation; flags are the upstream's combined flags. */
    public abstract Sink<E_IN> wrapSink(int flags, Sink<E_OUT> sink);

    /** Runs a terminal operation over the whole pipeline; the pipeline is consumed. */
    public final <R> R runSink(StreamEvaluator<E_OUT, R> terminalOp) {
        if (linkedOrConsumed) {
            throw new IllegalStateException("stream has already been operated upon or closed");
        }
        linkedOrConsumed = true;
        SourceSpliterator<?> spliterator = getSourceSpliterator(terminalOp.getOpFlags());
        return sourceStage.parallel
                ? terminalOp.evaluateWith(this, spliterator)
                : terminalOp.evaluate(this, spliterator);
    }

    /**
     * Takes the source spliterator from the head, once. Terminal flags, when given, are merged
     * into this stage's combined flags.
     */
    public final SourceSpliterator<?> getSourceSpliterator(int terminalFlags) {
        SourceSpliterator<?> spliterator = sourceStage.sourceSpliterator;
        if (spliterator == null) {
            throw new IllegalStateException("source already consumed or closed");
        }
        sourceStage.sourceSpliterator = null;
        if (terminalFlags != 0) {
            combinedFlags = StreamOpFlag.combineOpFlags(terminalFlags, combinedFlags);
        }
        return spliterator;
    }

    /** A stateful stage's evaluation of its input into a node. */
    public ArraySpliterable<E_OUT> evaluateToNode(PipelineStage<E_IN> helper, SourceSpliterator<?> spliterator, IndexedProvider<E_OUT[]> generator) {
        return opEvaluateParallel(helper, (SourceSpliterator<E_IN>) spliterator, generator);
    }

    /** Only stateful operations evaluate their input on their own. */
    public ArraySpliterable<E_OUT> opEvaluateParallel(PipelineStage<E_IN> helper, SourceSpliterator<E_IN> spliterator, IndexedProvider<E_OUT[]> generator) {
        throw new UnsupportedOperationException("Parallel evaluation is not supported");
    }

    public SourceSpliterator<E_OUT> opWrapSpliterator(PipelineStage<E_IN> helper, SourceSpliterator spliterator) {
        return opEvaluateParallel(helper, spliterator, size -> (E_OUT[]) new Object[size]).spliterator();
    }

    /** Pushes every element of the spliterator into the wrapped sink, stopping early when it asks. */
    @Override
    public final <P_IN> void copyInto(Sink<P_IN> wrappedSink, SourceSpliterator<P_IN> spliterator) {
        Objects.requireNonNull(wrappedSink);
        wrappedSink.begin(spliterator.getExactSizeIfKnown());
        if ((combinedFlags & StreamOpFlag.SHORT_CIRCUIT) == 0) {
            spliterator.forEachRemaining(wrappedSink);
        } else {
            while (!wrappedSink.isCancellationRequested() && spliterator.tryAdvance(wrappedSink)) {
                // one element per step until the sink has enough
            }
        }
        wrappedSink.end();
    }

    @Override
    public final <P_IN, T extends Sink<E_OUT>> T wrapSink(T sink, SourceSpliterator<P_IN> spliterator) {
        copyInto(wrapSink(Objects.requireNonNull(sink)), spliterator);
        return sink;
    }

    /** Wraps the sink in every stage's operation from this one back to the source. */
    @Override
    public final <P_IN> Sink<P_IN> wrapSink(Sink<E_OUT> sink) {
        Objects.requireNonNull(sink);
        for (AbstractPipeline p = this; p.depth > 0; p = p.previousStage) {
            sink = p.wrapSink(p.previousStage.combinedFlags, sink);
        }
        return (Sink<P_IN>) sink;
    }

    @Override
    public final <P_IN> long exactSizeIfKnown(SourceSpliterator<P_IN> spliterator) {
        return StreamOpFlag.SIZED.isKnown(combinedFlags) ? spliterator.getExactSizeIfKnown() : -1;
    }

    /** Collects the pipeline's output into a node built by the generator. */
    @Override
    public final <P_IN> ArraySpliterable<E_OUT> evaluateParallel(SourceSpliterator<P_IN> spliterator, boolean parallel, IndexedProvider<E_OUT[]> generator) {
        ArraySpliterable.SizedSource<E_OUT> builder = ArraySpliterables.builder(exactSizeIfKnown(spliterator), generator);
        return wrapSink(builder, spliterator).asStream();
    }
}
