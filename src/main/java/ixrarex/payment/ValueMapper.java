package ixrarex.payment;

/**
 * Maps a value of one type to a value of another.
 */
public interface ValueMapper<T, R> {

    R map(T value);
}
