/*
 * Filtering pipeline stage: wrapSink puts a FilterSink in front of the downstream sink, so only
 * elements passing the predicate reach it.
 */
package ixrarex.payment;

public class FilterOp extends ReferencePipeline.SequentialStage {

    public final ValuePredicate predicate;

    public FilterOp(ReferencePipeline head,AbstractPipeline upstream, ResultType2 resultType, int opFlags, ValuePredicate predicate) {
        super(upstream, opFlags);
        this.predicate = predicate;
    }

    @Override
    public Sink wrapSink(int flags, Sink sink) {
        return new FilterSink(this, sink);
    }

}
