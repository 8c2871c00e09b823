package ixrarex.payment;

/**
 * Base of the builders that fill a T from the card reader's parsed components.
 */
public abstract class DataMapper<T> {
}
