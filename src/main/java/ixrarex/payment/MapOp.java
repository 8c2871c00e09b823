/*
 * Mapping pipeline stage whose wrapSink inserts a MapSink, so each element reaching downstream is
 * the mapper's result.
 */
package ixrarex.payment;

public class MapOp extends ReferencePipeline.SequentialStage {

    public final Mapper mapper;

    public MapOp(ReferencePipeline head, AbstractPipeline upstream, ResultType2 resultType, int opFlags, Mapper mapper) {
        super(upstream, opFlags);
        this.mapper = mapper;
    }

    @Override
    public Sink wrapSink(int flags, Sink sink) {
        return new MapSink(this, sink);
    }

}
