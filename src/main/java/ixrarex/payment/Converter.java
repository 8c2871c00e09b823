package ixrarex.payment;

/**
 * Turns a value of one type into a value of another.
 */
public interface Converter<From, To> {
    To convert(From source);
}
