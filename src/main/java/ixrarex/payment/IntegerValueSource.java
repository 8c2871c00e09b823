/*
 * Marks a ChainableList whose elements are Integer values; it declares nothing else.
 */
package ixrarex.payment;

public interface IntegerValueSource extends ChainableList<Integer> {}
