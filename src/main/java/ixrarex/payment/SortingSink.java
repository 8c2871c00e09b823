/*
 * Stream stage that buffers every element, sorts them when the stream ends, and then replays them
 * downstream. begin sizes the buffer exactly, accept appends without growing it, and end sorts,
 * forwards begin(count), the elements and end, and then drops the buffer.
 */
package ixrarex.payment;

import java.util.Arrays;
import java.util.Comparator;

public final class SortingSink<T> extends BaseSink<T> {
    public T[] buffer;
    public int count;

    public SortingSink(Sink<? super T> sink, Comparator<? super T> comparator) {
        super(sink, comparator);
    }

    @Override
    public void accept(T t) {
        T[] array = buffer;
        int index = count;
        count = index + 1;
        // More elements than the size given to begin throw ArrayIndexOutOfBoundsException; begin
        // must run before any accept.
        array[index] = t;
    }

    @Override
    public void begin(long size) {
        // The limit is Integer.MAX_VALUE minus 8; it is checked before the narrowing cast, and a
        // negative size fails when the array is allocated.
        if (size >= 2147483639L) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }
        buffer = (T[]) new Object[(int) size];
    }

    @Override
    public void end() {
        T[] array = buffer;
        Arrays.sort(array, 0, count, comparator);
        downstream.begin(count);
        if (!shortCircuit) {
            for (int i = 0; i < count; i++) {
                downstream.accept(buffer[i]);
            }
        } else {
            // In short-circuit mode, cancellation is checked before each element, so sorted
            // elements after a cancel request are not sent.
            for (int i = 0; i < count && !downstream.isCancellationRequested(); i++) {
                downstream.accept(buffer[i]);
            }
        }
        downstream.end();
        buffer = null;
    }
}
