/*
 * Lets the peek consumer see each element before the same element is forwarded downstream.
 */
package ixrarex.payment;

public class PeekSink extends Sink.ForwardingSink {
    public final PeekOp peekOp;

    public PeekSink(PeekOp op, Sink downstream) {
        super(downstream);
        peekOp = op;
    }

    @Override
    public void accept(Object u) {
        peekOp.consumer.accept(u);
        downstream.accept(u);
    }
}
