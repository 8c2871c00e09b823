/*
 * Peeking pipeline stage; wrapSink inserts a PeekSink so the consumer sees each element while it
 * flows downstream unchanged.
 */
package ixrarex.payment;

public class PeekOp extends ReferencePipeline.SequentialStage {

    public final ChainableConsumer consumer;

    public PeekOp(ReferencePipeline head, AbstractPipeline upstream, ResultType2 resultType, int opFlags, ChainableConsumer cons) {
        super(upstream, opFlags);
        consumer = cons;
    }

    @Override
    public Sink wrapSink(int flags, Sink sink) {
        return new PeekSink(this, sink);
    }

}
