package ixrarex.payment;

/**
 * A source of list items answering requests of type T.
 */
public interface ItemProvider<T> {
}
