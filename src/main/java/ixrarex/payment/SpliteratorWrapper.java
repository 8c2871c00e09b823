/*
 * Adapts a java.util.Spliterator to the SourceSpliterator interface: size, characteristics and
 * comparator queries pass straight through, while traversal wraps each ChainableConsumer in a
 * ConsumerWrapper so the delegate can call it as a standard Consumer. Splits wrap the split-off
 * part in a new wrapper, so every piece keeps the same adapter.
 */
package ixrarex.payment;

import java.util.Comparator;
import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;

/**
 * Wraps a {@link Spliterator} as a {@link SourceSpliterator}.
 */
public final class SpliteratorWrapper<T> implements SourceSpliterator<T> {

    public final Spliterator<T> delegate;

    public SpliteratorWrapper(Spliterator<T> delegate) {
        // A null delegate fails here instead of on first use.
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public long getExactSizeIfKnown() {
        return delegate.getExactSizeIfKnown();
    }

    @Override
    public int characteristics() {
        return delegate.characteristics();
    }

    @Override
    public boolean hasCharacteristics(int characteristics) {
        return delegate.hasCharacteristics(characteristics);
    }

    @Override
    public boolean tryAdvance(ChainableConsumer<? super T> action) {
        // Returns the delegate's answer: true only if an element was passed to the action.
        return delegate.tryAdvance(new ConsumerWrapper<>(action));
    }

    @Override
    public void forEachRemaining(ChainableConsumer<? super T> action) {
        delegate.forEachRemaining(new ConsumerWrapper<>(action));
    }

    @Override
    public SourceSpliterator<T> trySplit() {
        // A null split means the delegate declined to split; it is returned as null rather than
        // wrapped.
        Spliterator<T> trySplit = delegate.trySplit();
        return trySplit == null ? null : new SpliteratorWrapper<>(trySplit);
    }

    @Override
    public long estimateSize() {
        return delegate.estimateSize();
    }

    @Override
    public Comparator<? super T> getComparator() {
        return delegate.getComparator();
    }

    /**
     * Bridges the other way: a standard Consumer view over a ChainableConsumer.
     */
    public static final class ConsumerWrapper<T> implements Consumer<T> {
        public final ChainableConsumer<T> target;

        public ConsumerWrapper(ChainableConsumer<T> target) {
            Objects.requireNonNull(target);
            this.target = target;
        }

        @Override
        public void accept(T t) {
            target.accept(t);
        }

        @Override
        public Consumer<T> andThen(Consumer<? super T> after) {
            Objects.requireNonNull(after);
            // Chaining is composed on the ChainableConsumer side, with an anonymous adapter
            // forwarding to after, and the result is wrapped again so the chain remains a
            // ConsumerWrapper.
            return new ConsumerWrapper<>(target.andThen(new ChainableConsumer<T>() {
                @Override
                public void accept(T t) {
                    after.accept(t);
                }
            }));
        }
    }
}
