package ixrarex.payment;

import java.util.Comparator;

/**
 * Walks over, and may split, the elements of a stream's source. Characteristics are the same bit
 * flags as java.util.Spliterator's (0x40 is SIZED, 0x4 SORTED, 0x4000 SUBSIZED).
 *
 * @param <T> the element type
 */
public interface SourceSpliterator<T> {

    int SIZED = 0x40;

    int SORTED = 0x4;

    /**
     * Hands the next element to action; false when there is none left.
     */
    boolean tryAdvance(ChainableConsumer<? super T> action);

    /**
     * Takes a leading part of the elements into a new spliterator, or returns null when this one
     * can't be split.
     */
    SourceSpliterator<T> trySplit();

    long estimateSize();

    int characteristics();

    default void forEachRemaining(ChainableConsumer<? super T> action) {
        while (tryAdvance(action)) {
            // each call hands over one element
        }
    }

    default long getExactSizeIfKnown() {
        return (characteristics() & SIZED) == 0 ? -1L : estimateSize();
    }

    default boolean hasCharacteristics(int characteristics) {
        return (characteristics() & characteristics) == characteristics;
    }

    /**
     * Only a SORTED source has an order; null means natural order.
     */
    default Comparator<? super T> getComparator() {
        throw new IllegalStateException();
    }
}
