/*
 * Passes each value downstream only the first time it appears, and records every seen value in the
 * shared DistinctState map.
 */
package ixrarex.payment;

public final class DistinctConsumer implements ChainableConsumer {
    public final DistinctState seen;
    public final ChainableConsumer downstream;

    public DistinctConsumer(DistinctState state, ChainableConsumer downstream) {
        this.seen = state;
        this.downstream = downstream;
    }

    @Override
    public final void accept(Object t) {
        DistinctState state = this.seen;
        ChainableConsumer consumer = this.downstream;
        // putIfAbsent returns null only for a new key, so repeats are dropped; nulls are stored
        // under NULL_KEY, so only the first null passes.
        if (state.values.putIfAbsent(t != null ? t : DistinctState.NULL_KEY, Boolean.TRUE) == null) {
            consumer.accept(t);
        }
    }
}
