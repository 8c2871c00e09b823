/*
 * Forwards to the downstream sink only the elements that the owning FilterOp's predicate accepts.
 */
package ixrarex.payment;

public class FilterSink extends Sink.ForwardingSink {

    public final FilterOp filterOp;

    public FilterSink(FilterOp op, Sink downstream) {
        super(downstream);
        filterOp = op;
    }

    @Override
    public void begin(long size) {
        // The incoming size is replaced by -1 because filtering can drop elements, so the count is
        // unknown ahead of time.
        downstream.begin(-1L);
    }

    @Override
    public void accept(Object val) {
        if (filterOp.predicate.test(val)) {
            downstream.accept(val);
        }
    }
}
