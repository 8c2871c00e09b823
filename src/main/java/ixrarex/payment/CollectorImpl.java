package ixrarex.payment;

import java.util.Set;

/**
 * Holder of the plain collector that CollectorFactory builds and ReferencePipeline.collect runs.
 */
public final class CollectorImpl {

    private CollectorImpl() {
    }

    /**
     * A collector as its four functions and its characteristics. Without a finisher the container
     * itself is the result (the factory's collectors are IDENTITY_FINISH).
     */
    public static final class CollectorRecord<T, A, R> implements CollectorSpec<T, A, R> {
        public final Supplier2<A> supplier;
        public final OperationFactory<A, T> accumulator;
        public final Combiner<A, A, A> combiner;
        public final Mapper<A, R> finisher;
        public final Set<CollectorSpec.Characteristic> characteristics;

        public CollectorRecord(Supplier2<A> supplier, OperationFactory<A, T> accumulator, Combiner<A, A, A> combiner,
                               Mapper<A, R> finisher, Set<CollectorSpec.Characteristic> characteristics) {
            this.supplier = supplier;
            this.accumulator = accumulator;
            this.combiner = combiner;
            this.finisher = finisher;
            this.characteristics = characteristics;
        }

        @SuppressWarnings("unchecked")
        public CollectorRecord(Supplier2<A> supplier, OperationFactory<A, T> accumulator, Combiner<A, A, A> combiner,
                               Set<CollectorSpec.Characteristic> characteristics) {
            this(supplier, accumulator, combiner, container -> (R) container, characteristics);
        }

        @Override
        public Set<CollectorSpec.Characteristic> getCharacteristics() {
            return characteristics;
        }
    }
}
