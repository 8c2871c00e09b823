/*
 * Sink that passes downstream the mapper's result for each element instead of the element itself.
 */
package ixrarex.payment;

public class MapSink extends Sink.ForwardingSink {
    public final MapOp mapOp;

    public MapSink(MapOp op, Sink downstream) {
        super(downstream);
        this.mapOp = op;
    }

    @Override
    public void accept(Object t) {
        downstream.accept(mapOp.mapper.map(t));
    }
}
