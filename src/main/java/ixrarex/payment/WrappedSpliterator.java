package ixrarex.payment;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Passes on the elements of a spliterator that it has not passed on before (by equals). The
 * splits of one spliterator share the record of what was seen, so each distinct element is passed
 * on once in all. null is recorded as a marker, as the concurrent map can't hold it.
 */
public final class WrappedSpliterator<T> implements SourceSpliterator<T>, ChainableConsumer<T> {
    public static final Object NULL_VALUE = new Object();

    public final SourceSpliterator<T> source;
    public final ConcurrentHashMap<Object, Boolean> seen;
    /** The element the last tryAdvance of the source handed over. */
    public T slot;

    public WrappedSpliterator(SourceSpliterator<T> source) {
        this(source, new ConcurrentHashMap<Object, Boolean>());
    }

    public WrappedSpliterator(SourceSpliterator<T> source, ConcurrentHashMap<Object, Boolean> seen) {
        this.source = source;
        this.seen = seen;
    }

    /** True the first time the element is met. */
    public final boolean firstSeen(T element) {
        return seen.putIfAbsent(element != null ? element : NULL_VALUE, Boolean.TRUE) == null;
    }

    @Override
    public void accept(T element) {
        slot = element;
    }

    @Override
    public boolean tryAdvance(ChainableConsumer<? super T> action) {
        while (source.tryAdvance(this)) {
            T element = slot;
            slot = null;
            if (firstSeen(element)) {
                action.accept(element);
                return true;
            }
        }
        return false;
    }

    @Override
    public void forEachRemaining(final ChainableConsumer<? super T> action) {
        source.forEachRemaining(new ChainableConsumer<T>() {
            @Override
            public void accept(T element) {
                if (firstSeen(element)) {
                    action.accept(element);
                }
            }
        });
    }

    @Override
    public SourceSpliterator<T> trySplit() {
        SourceSpliterator<T> split = source.trySplit();
        return split != null ? new WrappedSpliterator<>(split, seen) : null;
    }

    @Override
    public long estimateSize() {
        return source.estimateSize();
    }

    /** The source's characteristics, without the size and order ones that dropping elements loses, and DISTINCT. */
    @Override
    public int characteristics() {
        return (source.characteristics() & ~(Spliterator.SIZED | Spliterator.SUBSIZED | Spliterator.SORTED
                | Spliterator.ORDERED)) | Spliterator.DISTINCT;
    }

    @Override
    public Comparator<? super T> getComparator() {
        return source.getComparator();
    }
}
