/*
 * A single lookup from an Integer to an AmountHolder.
 */
package ixrarex.payment;

public interface ResponseLookup {
    AmountHolder lookup(Integer num);
}
