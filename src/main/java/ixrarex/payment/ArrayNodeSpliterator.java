/*
 * Iterates a segmented source, either a spine of arrays or, when spine is null, the single
 * currentChunk, from a mutable cursor (currentSegment, currentOffset) up to an exclusive end
 * (endSegment, endOffset). Traversal moves the cursor forward, trySplit hands off a leading part
 * of the remaining range and keeps the rest, and estimateSize measures the distance from cursor to
 * end.
 */
package ixrarex.payment;

import java.util.Objects;

public class ArrayNodeSpliterator implements SourceSpliterator {
    public final SourceSegments source;
    public final int endOffset;
    public final int endSegment;
    public int currentSegment;
    public Object[] currentArray;
    public int currentOffset;

    @Override
    public boolean tryAdvance(ChainableConsumer chainableConsumer) {
        Objects.requireNonNull(chainableConsumer);
        if (currentSegment < endSegment || (currentSegment == endSegment && currentOffset < endOffset)) {
            chainableConsumer.accept(currentArray[currentOffset++]);
            // Past the end of an array the cursor moves to offset 0 of the next segment, and that
            // segment's array is loaded only when a spine exists and the segment is still in
            // range.
            if (currentOffset == currentArray.length) {
                currentOffset = 0;
                ++currentSegment;
                if (source.spine != null && currentSegment <= endSegment) {
                    currentArray = source.spine[currentSegment];
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void forEachRemaining(ChainableConsumer chainableConsumer) {
        Objects.requireNonNull(chainableConsumer);
        if (currentSegment < endSegment || (currentSegment == endSegment && currentOffset < endOffset)) {
            int i = currentOffset;
            int n = currentSegment;
            while (n < endSegment) {
                Object[] array = source.spine[n];
                for (int j = i; j < array.length; ++j) {
                    chainableConsumer.accept(array[j]);
                }
                i = 0;
                ++n;
            }
            // currentArray is used on the end segment so that the case with no spine, where only
            // currentChunk exists, also works.
            Object[] array2 = (currentSegment == endSegment) ? currentArray : source.spine[endSegment];
            for (int k = i; k < endOffset; ++k) {
                chainableConsumer.accept(array2[k]);
            }
            currentSegment = endSegment;
            currentOffset = endOffset;
        }
    }

    @Override
    public int characteristics() {
        return 16464;
    }

    @Override
    public long estimateSize() {
        if (currentSegment == endSegment) {
            return endOffset - currentOffset;
        }
        // Treats priorElementCount[s] + offset as an absolute position: counts 0, 4, 10 with
        // cursor (0, 1) and end (2, 3) give 10 + 3 - 0 - 1 = 12.
        return source.priorElementCount[endSegment] + endOffset - source.priorElementCount[currentSegment] - currentOffset;
    }

    public ArrayNodeSpliterator(SourceSegments queue, int segment, int end, int offset, int len) {
        source = queue;
        currentSegment = segment;
        endSegment = end;
        currentOffset = offset;
        endOffset = len;
        currentArray = (source.spine == null) ? source.currentChunk : source.spine[currentSegment];
    }

    @Override
    public SourceSpliterator trySplit() {
        if (currentSegment < endSegment) {
            // The returned spliterator takes every segment before endSegment in full, and this one
            // keeps only endSegment from offset 0.
            SourceSpliterator ret = new ArrayNodeSpliterator(source, currentSegment, endSegment - 1, currentOffset, source.spine[endSegment - 1].length);
            currentSegment = endSegment;
            currentOffset = 0;
            currentArray = source.spine[endSegment];
            return ret;
        }
        if (currentSegment == endSegment) {
            // Halves the rest: offsets 2 to 9 give mid 3, so bounds 2 and 5 are handed off and
            // this continues from 5; one element left gives mid 0 and no split.
            int mid = (endOffset - currentOffset) / 2;
            if (mid == 0) {
                return null;
            }
            SourceSpliterator ret = RxPlugins.spliterator(currentArray, currentOffset, currentOffset + mid);
            currentOffset += mid;
            return ret;
        }
        return null;
    }
}
