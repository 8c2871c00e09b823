package ixrarex.payment;

import java.util.concurrent.Callable;

/**
 * A source that holds at most one value known at assembly time; call gives it, or null when the
 * source is empty. It throws no checked exception.
 */
public interface ScalarCallable<T> extends Callable<T> {

    @Override
    T call();
}
