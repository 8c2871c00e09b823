/*
 * Groups stream node helpers. CollectionNode presents an already-built collection as a node and
 * serves its elements by spliterator, array copy, array creation or a per-element callback, all in
 * the collection's iteration order. It takes its size estimate exactly from the collection's size.
 */
package ixrarex.payment;

import java.util.Collection;

/**
 * Nodes: the collected output of a stream stage.
 */
public final class NodeSupport {

    private NodeSupport() {
    }

    /** A node over a collection that is already complete, such as a distinct stage's set. */
    public static final class CollectionNode<T> implements ArraySpliterable<T> {
        public final Collection<T> collection;

        public CollectionNode(Collection<T> collection) {
            this.collection = collection;
        }

        @Override
        public SourceSpliterator<T> spliterator() {
            return RxPlugins.spliterator(collection);
        }

        @Override
        public void copyInto(T[] array, int offset) {
            for (T t : collection) {
                // The caller's array must have room for size() elements from offset; otherwise
                // ArrayIndexOutOfBoundsException is thrown partway through the copy.
                array[offset++] = t;
            }
        }

        @Override
        public T[] toArray(IndexedProvider<T[]> generator) {
            // The generator is asked for an array of exactly the collection's size, so
            // Collection.toArray fills that array in place instead of allocating another.
            return collection.toArray(generator.applyIndex(collection.size()));
        }

        @Override
        public long estimateSize() {
            return collection.size();
        }

        @Override
        public void forEachElement(ChainableConsumer<? super T> action) {
            for (T t : collection) {
                action.accept(t);
            }
        }

        @Override
        public String toString() {
            return String.format("CollectionNode[%d][%s]", collection.size(), collection);
        }
    }
}
