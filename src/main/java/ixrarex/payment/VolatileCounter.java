/*
 * Declares one private volatile int counter and nothing else.
 */
package ixrarex.payment;

public final class VolatileCounter {

    private volatile int counter;
}
