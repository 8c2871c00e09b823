/*
 * Describes a sized source of elements that can report its size, copy itself into an array or
 * build a new one, iterate, and hand out a spliterator; the nested SizedSource is a sink that
 * exposes such a source.
 */
package ixrarex.payment;

public interface ArraySpliterable<T> {
    default int characteristics() {
        return 0;
    }

    long estimateSize();

    void copyInto(T[] array, int offset);

    /**
     * Slicing is unsupported by default: any index throws IndexOutOfBoundsException unless an
     * implementation overrides this method.
     */
    default ArraySpliterable<T> slice(int index) {
        throw new IndexOutOfBoundsException();
    }

    SourceSpliterator<T> spliterator();

    T[] toArray(IndexedProvider<T[]> generator);

    void forEachElement(ChainableConsumer<? super T> action);

    interface SizedSource<T> extends Sink<T> {
        ArraySpliterable<T> asStream();
    }
}
