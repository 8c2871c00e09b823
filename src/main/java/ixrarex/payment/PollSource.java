package ixrarex.payment;

/**
 * A queue that a stream's drain loop empties: offer adds a value, poll takes the oldest one or
 * null when none is there.
 */
public interface PollSource<T> {
    boolean offer(T value);

    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
