package ixrarex.payment;

/**
 * Parts for joining streams.
 */
public final class StreamParts {

    private StreamParts() {
    }

    /**
     * The elements of the first spliterator, then those of the second. It is not split.
     */
    public static final class ConcatSplitter<T> implements SourceSpliterator<T> {
        public final SourceSpliterator<T> first;
        public final SourceSpliterator<T> second;
        public boolean inFirst = true;

        public ConcatSplitter(SourceSpliterator<T> first, SourceSpliterator<T> second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public boolean tryAdvance(ChainableConsumer<? super T> action) {
            if (inFirst) {
                if (first.tryAdvance(action)) {
                    return true;
                }
                inFirst = false;
            }
            return second.tryAdvance(action);
        }

        @Override
        public void forEachRemaining(ChainableConsumer<? super T> action) {
            if (inFirst) {
                first.forEachRemaining(action);
                inFirst = false;
            }
            second.forEachRemaining(action);
        }

        @Override
        public SourceSpliterator<T> trySplit() {
            return null;
        }

        @Override
        public long estimateSize() {
            if (!inFirst) {
                return second.estimateSize();
            }
            long size = first.estimateSize() + second.estimateSize();
            // an overflow means the size is unknown
            return size >= 0 ? size : Long.MAX_VALUE;
        }

        @Override
        public int characteristics() {
            // while both parts remain, only a size both know is kept
            return inFirst ? first.characteristics() & second.characteristics() & SIZED : second.characteristics();
        }
    }
}
