package ixrarex.payment;

import java.util.Comparator;

/**
 * The output of a pipeline stage as a spliterator over its source. The source is taken from the
 * supplier and run through the stage's operations on first use (as AbstractPipeline.spliterator
 * does); the spliterator then walks the result.
 */
public final class PipelineSpliterator<P_OUT> implements SourceSpliterator<P_OUT> {
    public final AbstractPipeline pipeline;
    public final Supplier2<? extends SourceSpliterator<?>> spliteratorSupplier;
    public final boolean parallel;
    /** The evaluated output; null until first use. */
    public SourceSpliterator<P_OUT> output;

    public PipelineSpliterator(AbstractPipeline pipeline, Supplier2<? extends SourceSpliterator<?>> spliteratorSupplier,
                               boolean parallel) {
        this.pipeline = pipeline;
        this.spliteratorSupplier = spliteratorSupplier;
        this.parallel = parallel;
    }

    @SuppressWarnings("unchecked")
    public final SourceSpliterator<P_OUT> init() {
        if (output == null) {
            IndexedProvider<Object[]> generator = size -> new Object[size];
            output = pipeline.evaluateParallel(spliteratorSupplier.get(), parallel, generator).spliterator();
        }
        return output;
    }

    @Override
    public boolean tryAdvance(ChainableConsumer<? super P_OUT> action) {
        return init().tryAdvance(action);
    }

    @Override
    public void forEachRemaining(ChainableConsumer<? super P_OUT> action) {
        init().forEachRemaining(action);
    }

    @Override
    public SourceSpliterator<P_OUT> trySplit() {
        return init().trySplit();
    }

    @Override
    public long estimateSize() {
        return init().estimateSize();
    }

    @Override
    public int characteristics() {
        return init().characteristics();
    }

    @Override
    public Comparator<? super P_OUT> getComparator() {
        return init().getComparator();
    }
}
