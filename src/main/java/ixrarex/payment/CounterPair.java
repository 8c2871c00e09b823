/*
 * Holds two independent AtomicInteger counters that callers update through the public fields. Each
 * getter reads the current value atomically and boxes it as an Integer.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

public class CounterPair {
    public final AtomicInteger firstCounter;
    public final AtomicInteger secondCounter;

    public CounterPair() {
        firstCounter = new AtomicInteger();
        secondCounter = new AtomicInteger();
    }

    /**
     * @return the secondCounter
     */
    public Integer getSecondCounter() {
        return secondCounter.get();
    }

    /**
     * @return the firstCounter
     */
    public Integer getFirstCounter() {
        return firstCounter.get();
    }

}
