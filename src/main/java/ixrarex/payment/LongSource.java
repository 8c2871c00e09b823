/*
 * A ChainableList of Long elements that adds no members.
 */
package ixrarex.payment;

public interface LongSource extends ChainableList<Long> {
}
