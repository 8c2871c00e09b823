package ixrarex.payment;

/**
 * The base of the stream types: T is the element type and S the stream type itself, so that the
 * operations a stream chains give back a stream of its own kind.
 */
public interface ChainedStream<T, S extends ChainedStream<T, S>> extends StreamHandle {

    /** The stream's elements as a spliterator; the stream is used up. */
    SourceSpliterator<T> spliterator();
}
