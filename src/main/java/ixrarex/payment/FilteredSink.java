/*
 * Pipeline stage that maps each incoming element to a stream, sends that stream's elements to the
 * downstream sink, and closes each mapped stream afterward. It pushes whole streams at once until
 * something asks this sink about cancellation, then advances one element at a time so it can stop
 * early.
 */
package ixrarex.payment;

public class FilteredSink extends ReferencePipeline.SequentialStage {

    public final Mapper predicate;

    public FilteredSink(ReferencePipeline pipe, AbstractPipeline previous, ResultType2 shape, int opFlags, Mapper predicate) {
        super(previous, opFlags);
        this.predicate = predicate;
    }

    @Override
    public Sink wrapSink(int flags, Sink downstream) {
        return new Sink.ForwardingSink(downstream) {
            public boolean useSpliterator;

            @Override
            public void begin(long size) {
                // The output count can't be derived from the input size, so -1 (unknown) is
                // reported downstream.
                downstream.begin(-1L);
            }

            @Override
            public void accept(Object value) {
                ClosableStream closeable = null;
                try {
                    closeable = (ObservableStream) predicate.map(value);
                    // A null mapping result adds no elements.
                    if (closeable != null) {
                        if (!useSpliterator) {
                            ((ObservableStream) closeable.unwrap()).forEachItem(downstream);
                        } else {
                            SourceSpliterator spliterator = ((ObservableStream) closeable.unwrap()).spliterator();
                            // advance one element at a time until the downstream asks to stop
                            while (!downstream.isCancellationRequested() && spliterator.tryAdvance(downstream)) {
                            }
                        }
                    }
                } finally {
                    // Closing in finally releases the mapped stream even when the mapper or the
                    // downstream sink throws.
                    if (closeable != null) {
                        closeable.close();
                    }
                }
            }

            @Override
            public boolean isCancellationRequested() {
                // Any cancellation query switches later accept calls to element-by-element
                // advancing.
                useSpliterator = true;
                return downstream.isCancellationRequested();
            }
        };
    }
}
