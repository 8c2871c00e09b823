/*
 * Appends items into a chain of arrays: once four items fill a chunk, a new five-slot chunk is
 * linked through slot 4.
 */
package ixrarex.payment;

public class ChunkedBuffer<T> {
    public final Object[] head;
    public Object[] tail;
    public int size;

    public ChunkedBuffer(int capacity) {
        head = new Object[capacity + 1];
        tail = head;
    }

    public void add(T item) {
        // Slot 4 of each chunk holds the link to the next chunk, not an item.
        if (size == 4) {
            Object[] chunk = new Object[5];
            tail[4] = chunk;
            tail = chunk;
            size = 0;
        }

        tail[size] = item;
        size++;
    }
}
