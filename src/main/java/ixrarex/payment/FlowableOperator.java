package ixrarex.payment;

import java.util.Objects;

/**
 * A source that wraps an upstream source and changes what it emits; subclasses subscribe their
 * own subscriber to source in subscribeActual.
 */
public abstract class FlowableOperator<T, R> extends AbstractSource<R> {
    public final AbstractSource<T> source;

    public FlowableOperator(AbstractSource<T> source) {
        this.source = Objects.requireNonNull(source, "source is null");
    }
}
