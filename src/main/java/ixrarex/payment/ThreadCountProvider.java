/*
 * Each get reads the Counter from CounterSource.provider and returns its thread count, cast to int
 * and boxed.
 */
package ixrarex.payment;

public final class ThreadCountProvider implements ValueProvider {
    public static final ValueProvider INSTANCE = new ThreadCountProvider();

    @Override
    public final Object get() {
        Counter counter = (Counter) CounterSource.provider.get();
        int orDefault = (int) counter.getThreadCount();

        return orDefault;
    }
}
