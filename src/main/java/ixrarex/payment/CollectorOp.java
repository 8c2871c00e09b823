package ixrarex.payment;

/**
 * Terminal operation that collects a stream into a mutable container: the factory makes an empty
 * container, the adder puts each element into it, and the combiner pours one partial container
 * into another when the pieces of a split source are joined.
 */
public final class CollectorOp<T, R> extends ParallelEvaluator<T, R, CollectorOp<T, R>.ContainerSink> {
    public final PairConsumer<R, R> combiner;
    public final PairConsumer<R, ? super T> adder;
    public final Supplier2<R> factory;

    public CollectorOp(ResultType2 shape, PairConsumer<R, R> combiner, PairConsumer<R, ? super T> adder,
                       Supplier2<R> factory) {
        super(shape);
        this.combiner = combiner;
        this.adder = adder;
        this.factory = factory;
    }

    @Override
    public ContainerSink createTask() {
        return new ContainerSink();
    }

    /** Holds one container; begin makes a fresh one. */
    public final class ContainerSink implements EvaluationTask<T, R, ContainerSink> {
        public R state;

        @Override
        public void begin(long size) {
            state = factory.get();
        }

        @Override
        public void accept(T element) {
            adder.accept(state, element);
        }

        @Override
        public R get() {
            return state;
        }

        @Override
        public void mergeFrom(ContainerSink other) {
            combiner.accept(state, other.state);
        }
    }
}
