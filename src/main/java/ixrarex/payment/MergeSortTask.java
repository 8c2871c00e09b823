/*
 * Parallel merge sort task over a range of a source array, using a region of a second array as
 * scratch space. While its range exceeds the granularity, it splits the range into quarters and
 * forks sort tasks for the upper three. It wires merge tasks through RelayTask links, so each
 * merge starts once both of its inputs finish, and it keeps narrowing the lowest quarter itself.
 * Once the range is at or below the granularity, ArraySortHelper sorts it sequentially and the
 * task signals completion up the chain it built.
 */
package ixrarex.payment;

import java.util.Comparator;

public final class MergeSortTask<T> extends CountedTask<Void> {
    public final T[] source;
    public final T[] buffer;
    public final int sourceOffset;
    public final int length;
    public final int bufferOffset;
    public final int granularity;

    public Comparator<? super T> comparator;

    public MergeSortTask(CountedTask<?> parent, T[] source, T[] buffer, int sourceOffset, int length, int bufferOffset, int granularity, Comparator<? super T> comparator) {
        super(parent);
        this.source = source;
        this.buffer = buffer;
        this.sourceOffset = sourceOffset;
        this.length = length;
        this.bufferOffset = bufferOffset;
        this.granularity = granularity;
        this.comparator = comparator;
    }

    @Override
    public final void compute() {
        final Comparator<? super T> comparator = this.comparator;
        T[] source = this.source, buffer = this.buffer;
        int sourceOffset = this.sourceOffset, length = this.length, bufferOffset = this.bufferOffset,
                granularity = this.granularity; // store locals
        CountedTask<?> p = this;
        int n;
        // split into quarters; the upper three are forked, the lowest one is handled by this loop
        for (; length > granularity; length = n) {
            // With length 100, l = 50, n = 25 and h = 75, giving four quarters of 25 at source
            // offsets 0, 25, 50 and 75. Length 7 gives l = 3, n = 1, h = 4 and quarter sizes 1, 2,
            // 1, 3, so odd lengths still cover every element.
            final int l = length >>> 1;
            n = l >>> 1;
            final int h = l + n;
            final int c = bufferOffset + l;
            // This merger receives buffer then source, the reverse of the two quarter mergers
            // below, so the two arrays swap roles between the quarter and half levels.
            ParallelMergeTask merger = new ParallelMergeTask<>(p, buffer, source,
                    bufferOffset, l, c, length - l,
                    sourceOffset, granularity, comparator);
            RelayTask mergeRelay = new RelayTask(merger);

            final int b = sourceOffset + l;
            final int u = sourceOffset + h;
            final int t = length - h;
            ParallelMergeTask upperMerger = new ParallelMergeTask<>(mergeRelay, source, buffer,
                    b, n, u, t,
                    c, granularity, comparator);
            RelayTask upperRelay = new RelayTask(upperMerger);
            // The two upper quarters share upperRelay, so upperMerger waits for both of them.
            new MergeSortTask<>(upperRelay, source, buffer,
                    u, t, bufferOffset + h,
                    granularity, comparator).fork();
            new MergeSortTask<>(upperRelay, source, buffer,
                    b, n, c,
                    granularity, comparator).fork();

            final int q = sourceOffset + n;
            final int r = l - n;
            ParallelMergeTask lowerMerger = new ParallelMergeTask<>(mergeRelay, source, buffer,
                    sourceOffset, n, q, r,
                    bufferOffset, granularity, comparator);
            RelayTask lowerRelay = new RelayTask(lowerMerger);
            new MergeSortTask<>(lowerRelay, source, buffer,
                    q, r, bufferOffset + n, granularity, comparator).fork();

            // The lowest quarter is handled by the next loop pass or the sort below, and its
            // completion reaches lowerRelay through p.
            p = new VoidResultTask(lowerRelay);
        }
        // buffer and bufferOffset are handed to the sequential sort as its scratch area for this
        // final range.
        ArraySortHelper.sort(source, sourceOffset, sourceOffset + length, comparator, buffer, bufferOffset, length);
        // Completion is signalled only after the local sort, since the merges waiting on p read
        // this range.
        p.tryPropagateComplete();
    }
}
