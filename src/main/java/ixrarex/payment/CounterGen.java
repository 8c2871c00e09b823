package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the changes CounterObserver has been told of, so that values cached before a change can
 * be told apart from fresh ones.
 */
public final class CounterGen {

    public static final AtomicInteger changeCount = new AtomicInteger();

    private CounterGen() {
    }
}
