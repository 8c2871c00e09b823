package ixrarex.payment;

import java.util.ArrayList;

/**
 * Builders of nodes: a sink that collects a stage's output in order and then hands it out as a
 * node.
 */
public final class ArraySpliterables {

    private ArraySpliterables() {
    }

    /**
     * A builder sized for exactSizeIfKnown elements when the size is known (-1 when not). The
     * node's arrays come from the generator given to its toArray.
     */
    public static <T> ArraySpliterable.SizedSource<T> builder(long exactSizeIfKnown, IndexedProvider<T[]> generator) {
        return new ListBuilder<>(exactSizeIfKnown);
    }

    static final class ListBuilder<T> implements ArraySpliterable.SizedSource<T> {
        public final ArrayList<T> items;

        ListBuilder(long exactSizeIfKnown) {
            items = exactSizeIfKnown >= 0 && exactSizeIfKnown < Integer.MAX_VALUE - 8
                    ? new ArrayList<T>((int) exactSizeIfKnown)
                    : new ArrayList<T>();
        }

        @Override
        public void begin(long size) {
            items.clear();
            if (size >= 0 && size < Integer.MAX_VALUE - 8) {
                items.ensureCapacity((int) size);
            }
        }

        @Override
        public void accept(T value) {
            items.add(value);
        }

        @Override
        public ArraySpliterable<T> asStream() {
            return new NodeSupport.CollectionNode<>(items);
        }
    }
}
