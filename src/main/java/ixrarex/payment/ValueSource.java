package ixrarex.payment;

/**
 * A source of values of type T that a ReactiveSource can wrap (see SourceWrapper2).
 */
public interface ValueSource<T> {
}
