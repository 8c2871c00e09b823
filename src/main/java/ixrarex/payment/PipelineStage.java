/*
 * Abstract stream pipeline stage producing P_OUT elements. Subclasses wrap a downstream sink into
 * one that accepts source elements, copy a source spliterator into such a sink, report an exact
 * size when known, and evaluate in parallel into an array-backed result.
 */
package ixrarex.payment;

public abstract class PipelineStage<P_OUT> {
    public abstract <P_IN> void copyInto(Sink<P_IN> sink, SourceSpliterator<P_IN> sourceSpliterator);

    public abstract <P_IN, S extends Sink<P_OUT>> S wrapSink(S sink, SourceSpliterator<P_IN> sourceSpliterator);

    public abstract <P_IN> Sink<P_IN> wrapSink(Sink<P_OUT> sink);

    /** Pushes the source's elements through this stage's sink chain into the given sink. */
    public final <P_IN> void forEachInto(Sink<P_OUT> sink, SourceSpliterator<P_IN> sourceSpliterator) {
        copyInto(wrapSink(sink), sourceSpliterator);
    }

    public abstract <P_IN> long exactSizeIfKnown(SourceSpliterator<P_IN> sourceSpliterator);

    public abstract <P_IN> ArraySpliterable<P_OUT> evaluateParallel(SourceSpliterator<P_IN> sourceSpliterator, boolean parallel, IndexedProvider<P_OUT[]> indexedProvider);
}
