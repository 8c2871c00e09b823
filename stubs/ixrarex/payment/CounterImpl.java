// Stand-in for the measurement library's limit flags: the tree names none of their keys, so each limit is 0 and nothing is counted.
package ixrarex.payment;

/**
 * The measurement limits that LazyProvider loads once; with no flag behind them each reads 0.
 */
public final class CounterImpl implements Counter {

    @Override
    public final long getCount() {
        return 0L;
    }

    @Override
    public final long count() {
        return 0L;
    }

    @Override
    public final long value() {
        return 0L;
    }

    @Override
    public final long getValue() {
        return 0L;
    }

    @Override
    public final long provide() {
        return 0L;
    }
}
