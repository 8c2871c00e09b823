/*
 * Declares a one-method conversion from a value of one type to another.
 */
package ixrarex.payment;

public interface Transformer<From, To> {
    To convert(From obj);
}
