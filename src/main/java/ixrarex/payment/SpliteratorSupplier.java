package ixrarex.payment;

/**
 * Supplies a spliterator that is already at hand, for a wrapper that asks for its source only
 * when it is first used.
 */
public final class SpliteratorSupplier<T> implements Supplier2<SourceSpliterator<T>> {
    public final SourceSpliterator<T> spliterator;

    public SpliteratorSupplier(SourceSpliterator<T> spliterator) {
        this.spliterator = spliterator;
    }

    @Override
    public SourceSpliterator<T> get() {
        return spliterator;
    }
}
