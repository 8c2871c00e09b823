/*
 * Single-method interface that maps an int index to a value of type R.
 */
package ixrarex.payment;

public interface IndexedProvider<R> {
	
	R applyIndex(int index);
}
