/*
 * Terminal for-each step of a stream pipeline that acts both as the sink receiving elements and as
 * the evaluator driving the pipeline, returning no result. The nested implementation hands each
 * element to a ChainableConsumer.
 */
package ixrarex.payment;

import java.util.Objects;

public abstract class ConsumerSink<T> implements StreamEvaluator<T, Void>, ResultMapper<T, Void> {

    public final boolean sequential;

    public ConsumerSink(boolean sequential) {
        this.sequential = sequential;
    }

    @Override
    public int getOpFlags() {
        // When sequential is false, the operation reports NOT_ORDERED; when it is true, it adds no
        // flags.
        return this.sequential ? 0 : StreamOpFlag.NOT_ORDERED;
    }

    /**
     * Chooses a TreeSplitTask over this raw sink when sequential, otherwise a ParallelForEachTask
     * over the wrapped sink, then invokes it.
     */
    public <S> Void runPipeline(PipelineStage<T> pipeline, SourceSpliterator<S> spliterator) {
        (sequential ? new TreeSplitTask<>(pipeline, spliterator, this) : new ParallelForEachTask<>(pipeline, spliterator, pipeline.wrapSink(this))).invoke();
        return null;
    }

    public static final class ConsumerSinkImpl<T> extends ConsumerSink {

        public final ChainableConsumer<? super T> consumer;

        public ConsumerSinkImpl(ChainableConsumer<? super T> consumer, boolean sequential) {
            super(sequential);
            this.consumer = consumer;
        }

        @Override
        public void accept(Object value) {
            this.consumer.accept((T) value);
        }

        @Override
        public Object evaluate(PipelineStage pipeline, SourceSpliterator spliterator) {
            AbstractPipeline stage = (AbstractPipeline) pipeline;
            Objects.requireNonNull(stage);
            // Wraps this sink with the upstream stages and copies the spliterator's elements into
            // that chain.
            stage.copyInto(stage.wrapSink(this), spliterator);
            return null;
        }

        @Override
        public Object evaluateWith(PipelineStage pipeline, SourceSpliterator spliterator) {
            runPipeline(pipeline, spliterator);
            return null;
        }

        @Override
        public Object get() {
            return null;
        }
    }
}
