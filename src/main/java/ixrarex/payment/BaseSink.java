package ixrarex.payment;

import java.util.Comparator;

/**
 * Base of the sinks that sort their elements before passing them on. Sorting needs every element,
 * so the upstream is never told to cancel; a downstream asking about cancellation switches the
 * replay in end() to stop as soon as the downstream cancels.
 */
public abstract class BaseSink<T> extends Sink.ForwardingSink<T, T> {
    public final Comparator<? super T> comparator;
    public boolean shortCircuit;

    public BaseSink(Sink<? super T> downstream, Comparator<? super T> comparator) {
        super(downstream);
        this.comparator = comparator;
    }

    @Override
    public final boolean isCancellationRequested() {
        shortCircuit = true;
        return false;
    }
}
