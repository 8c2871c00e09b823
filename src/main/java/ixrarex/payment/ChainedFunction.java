package ixrarex.payment;

import T_T.ixrarex.T_T.dz0;

public final class ChainedFunction implements Mapper {
    public final ThrowingConsumer first;
    public final ThrowingConsumer second;

    @Override
    public final Object map(Object observable) {
        ThrowingConsumer first = this.first;
        ThrowingConsumer second = this.second;
        return ((dz0) observable).j(first, second);
    }

    public ChainedFunction(ThrowingConsumer first, ThrowingConsumer second) {
        this.first = first;
        this.second = second;
    }
}
