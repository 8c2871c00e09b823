/*
 * Stream stage that drops duplicate elements, choosing its strategy from the pipeline flags. If
 * upstream is already DISTINCT, elements pass through unchanged. If it is ORDERED, elements are
 * collected into a LinkedHashSet, which keeps first-seen order. Otherwise parallel evaluation
 * records elements as keys of a concurrent map. For sequential sinks, sorted input needs only the
 * previous element, while unsorted input tracks every element seen in a HashSet.
 */
package ixrarex.payment;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DistinctOps extends ReferencePipeline.StatefulOp<Object, Object> {
    public DistinctOps(AbstractPipeline upstream, ResultType2 inputShape, int opFlags) {
        super(upstream, opFlags);
    }

    @Override
    public ArraySpliterable opEvaluateParallel(PipelineStage<Object> helper, SourceSpliterator<Object> spliterator, IndexedProvider<Object[]> generator) {
        AbstractPipeline pipeline = (AbstractPipeline) helper;
        if (StreamOpFlag.DISTINCT.isSet(pipeline.combinedFlags)) {
            // Nothing needs removing, so the helper evaluates the source directly.
            return helper.evaluateParallel(spliterator, false, generator);
        } else if (StreamOpFlag.ORDERED.isSet(pipeline.combinedFlags)) {
            return evaluateOrdered(helper, spliterator);
        } else {
            // Unordered parallel case: any thread may insert and only the key set matters, so
            // encounter order is not kept.
            AtomicBoolean seenNull = new AtomicBoolean(false);
            // Initial capacity 512, with a concurrency level one above the pool's parallelism,
            // sizes the map for all worker threads.
            ConcurrentHashMap<Object, Boolean> map = new ConcurrentHashMap<>(512, 0.75F, TaskPool.parallelism + 1);
            DistinctAccumulator a = new DistinctAccumulator(seenNull, map);
            new ConsumerSink.ConsumerSinkImpl<>(a, false).runPipeline(helper, spliterator);
            Set<Object> keys = map.keySet();
            if (seenNull.get()) {
                // The concurrent map cannot hold null, so it is added to a separate set
                int size = keys.size();
                AbstractSet<Object> withNull;
                // From 127 keys upward the key set is wrapped together with null rather than
                // copied. Below that, a copy is made: for 10 keys the HashSet gets capacity
                // max((10+1)/0.75 truncated to 14, plus 1 = 15, and 16) = 16, then takes the keys
                // plus null.
                if (size >= 127) {
                    withNull = new NullableKeySet<>(keys, size);
                } else {
                    HashSet<Object> copy = new HashSet<>(Math.max((int) ((size + 1) / 0.75F) + 1, 16));
                    withNull = copy;
                    copy.addAll(keys);
                    copy.add(null);
                }
                keys = withNull;
            }
            return new NodeSupport.CollectionNode<>(keys);
        }
    }

    @Override
    public SourceSpliterator opWrapSpliterator(PipelineStage<Object> helper, SourceSpliterator spliterator) {
        AbstractPipeline pipeline = (AbstractPipeline) helper;
        if (StreamOpFlag.DISTINCT.isSet(pipeline.combinedFlags)) {
            // A stage of depth 0 reads the source directly. Deeper stages are wrapped so that
            // elements pass through the upstream stages first.
            if (pipeline.depth != 0) {
                spliterator = new PipelineSpliterator<>(pipeline, new SpliteratorSupplier(spliterator), pipeline.sourceStage.parallel);
            }
            return spliterator;
        } else if (StreamOpFlag.ORDERED.isSet(pipeline.combinedFlags)) {
            // Ordered input is fully collected first, and the returned spliterator runs over the
            // resulting set.
            return ((NodeSupport.CollectionNode) evaluateOrdered(helper, spliterator)).spliterator();
        } else {
            if (pipeline.depth != 0) {
                spliterator = new PipelineSpliterator<>(pipeline, new SpliteratorSupplier(spliterator), pipeline.sourceStage.parallel);
            }
            return new WrappedSpliterator<>(spliterator);
        }
    }

    @Override
    public Sink wrapSink(int flags, Sink sink) {
        // A null downstream sink fails here, at wrap time, rather than at the first element.
        Objects.requireNonNull(sink);

        if (StreamOpFlag.DISTINCT.isSet(flags)) {
            return sink;
        } else if (StreamOpFlag.SORTED.isSet(flags)) {
            return new Sink.ForwardingSink(sink) {
                public boolean seenNull;
                public Object lastSeen;

                @Override
                public void begin(long size) {
                    seenNull = false;
                    lastSeen = null;
                    // The size becomes unknown (-1) because dropping duplicates makes the output
                    // count unpredictable.
                    downstream.begin(-1L);
                }

                @Override
                public void end() {
                    seenNull = false;
                    lastSeen = null;
                    downstream.end();
                }

                @Override
                public void accept(Object t) {
                    if (t == null) {
                        if (!seenNull) {
                            seenNull = true;
                            downstream.accept(lastSeen = null);
                        }
                    } else if (lastSeen == null || !t.equals(lastSeen)) {
                        downstream.accept(lastSeen = t);
                    }
                }
            };
        } else {
            return new Sink.ForwardingSink(sink) {
                public Set seen;

                @Override
                public void begin(long size) {
                    seen = new HashSet<>();
                    downstream.begin(-1L);
                }

                @Override
                public void end() {
                    // Dropping the set at end releases every element it still references.
                    seen = null;
                    downstream.end();
                }

                @Override
                public void accept(Object t) {
                    // add returns false for repeats, including a second null, which HashSet
                    // allows.
                    if (seen.add(t)) {
                        downstream.accept(t);
                    }
                }
            };
        }
    }

    public ArraySpliterable evaluateOrdered(PipelineStage helper, SourceSpliterator spliterator) {
        // LinkedHashSet keeps first-encounter order. Merging with addAll keeps the left set's
        // elements ahead of any new ones from the right.
        Supplier2 factory = LinkedHashSet::new;
        PairConsumer adder = (PairConsumer<LinkedHashSet, Object>) HashSet::add;
        PairConsumer combiner = (PairConsumer<LinkedHashSet, LinkedHashSet>) AbstractCollection::addAll;
        Collection collection = (Collection) new CollectorOp(ResultType2.REFERENCE, combiner, adder, factory)
                .evaluateWith(helper, spliterator);
        return new NodeSupport.CollectionNode<>(collection);
    }
}
