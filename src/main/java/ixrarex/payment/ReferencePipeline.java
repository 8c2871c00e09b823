package ixrarex.payment;

import java.util.Objects;

/**
 * 抽象了 {@link ObservableStream} 实现的管道类。
 * 其包括所有类型的流管道,表示的是 引用类型管道。
 *
 * @param <P_IN> 源头 元素类型
 * @param <P_OUT> 输出 元素类型
 */
public abstract class ReferencePipeline<P_IN, P_OUT>
        extends AbstractPipeline<P_IN, P_OUT, ObservableStream<P_OUT>>
        implements ObservableStream<P_OUT> {

    /**
     * 头部 节点 是 源头数据，是 整条链的 第一个节点，其 本身不进行 操作，仅仅是作为 源头管道的 句柄。
     * @param <E_IN> 源头 元素类型
     * @param <E_OUT> 输出 元素类型
     */
    public static class HeadStage<E_IN,E_OUT> extends ReferencePipeline<E_IN, E_OUT> {

        public HeadStage(SourceSpliterator<?> source, int parallelFlag, boolean parallel) {
            super(source, parallelFlag, parallel);
        }

        /**
         * A head stage performs no operation, so it supports neither query.
         */
        @Override
        public final boolean isParallel() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final Sink<E_IN> wrapSink(int flags, Sink<E_OUT> sink) {
            throw new UnsupportedOperationException();
        }

        /**
         * In sequential mode the source spliterator feeds the consumer directly, with no sink
         * chain.
         */
        @Override
        public void forEachItem(ChainableConsumer<? super E_OUT> consumer) {

            if (!sourceStage.parallel) { // 非并行时直接遍历源 Spliterator
                if (this != sourceStage) {
                    throw new IllegalStateException();
                }
                // A stream can be traversed once. Marking it linked first makes a second call
                // fail.
                if (this.linkedOrConsumed) {
                    throw new IllegalStateException("stream has already been operated upon or closed");
                }
                this.linkedOrConsumed = true;
                SourceSpliterator<E_OUT> s = (SourceSpliterator<E_OUT>) this.sourceSpliterator;
                if (s == null) {
                    throw new IllegalStateException("source already consumed or closed");
                }
                // The field is cleared before iteration, so a re-entrant call sees the source as
                // consumed.
                this.sourceSpliterator = null;
                s.forEachRemaining(consumer);
            } else {
                super.forEachItem(consumer);
            }
        }
    }


    /**
     * {@code isParallel()} 固定返回 true 的中间管道。
     *
     * @param <E_IN> 源头 元素类型
     * @param <E_OUT> 输出 元素类型
     */
    public static abstract class StatefulOp<E_IN, E_OUT> extends ReferencePipeline<E_IN, E_OUT> {
        public StatefulOp(AbstractPipeline<?, E_IN, ?> upstream, int flags) {
            super(upstream, flags);
        }

        @Override
        public final boolean isParallel() {
            return true;
        }
    }


    /**
     * {@code isParallel()} 固定返回 false 的中间管道。
     *
     * @param <E_IN> 源头 元素类型
     * @param <E_OUT> 输出 元素类型
     */
    public static abstract class SequentialStage<E_IN, E_OUT> extends ReferencePipeline<E_IN, E_OUT> {

        public SequentialStage(AbstractPipeline upstream, int depFlags) {
            super(upstream, depFlags);
        }

        @Override
        public final boolean isParallel() {
            return false;
        }
    }


    public ReferencePipeline(SourceSpliterator<?> source, int flags, boolean parallel) {
        super(source, flags, parallel);
    }

    public ReferencePipeline(AbstractPipeline<?, P_IN, ?> upstream, int opFlags) {
        super(upstream, opFlags);
    }

    /**
     * Uses the ordered find, so in parallel the leftmost match wins.
     */
    public final OptionalWrapper<P_OUT> findFirst() {
        return (OptionalWrapper) runSink(ReduceOps.ORDERED_OP);
    }

    public final boolean allMatch(ValuePredicate<? super P_OUT> predicate) {
        // All: a failing element stops the walk with false; none failing leaves true.
        FilterConfig all = new FilterConfig(false, false, false);
        return (Boolean) runSink(new StreamNodeTask(ResultType2.REFERENCE, all, () -> new FilteredConsumer(all, ((ValuePredicate) predicate)::test)));
    }

    public final boolean anyMatch(ValuePredicate<? super P_OUT> predicate) {
        // Any: a matching element stops the walk with true; none matching leaves false.
        FilterConfig any = new FilterConfig(true, true, true);
        return (Boolean) runSink(new StreamNodeTask(ResultType2.REFERENCE, any, () -> new FilteredConsumer(any, ((ValuePredicate) predicate)::test)));
    }

    @Override
    public final ObservableStream<P_OUT> filter(ValuePredicate<? super P_OUT> predicate) {
        Objects.requireNonNull(predicate);
        // Filtering makes the output count unknown, hence NOT_SIZED.
        return new FilterOp(this, this, ResultType2.REFERENCE, StreamOpFlag.NOT_SIZED, predicate);
    }

    public final <R> ObservableStream<R> map(Mapper<? super P_OUT, ? extends R> mapper) {
        Objects.requireNonNull(mapper);
        // Mapping can break the source's sortedness and distinctness, so both flags are cleared.
        int opFlags  = StreamOpFlag.NOT_SORTED | StreamOpFlag.NOT_DISTINCT;
        return new MapOp(this, this, ResultType2.REFERENCE, opFlags, mapper);
    }

    @Override
    public void forEachItem(ChainableConsumer<? super P_OUT> consumer) {
        Objects.requireNonNull(consumer);
        runSink(new ConsumerSink.ConsumerSinkImpl<>(consumer, false));
    }

    public final ObservableStream<P_OUT> peek(ChainableConsumer<? super P_OUT> consumer) {
        // Flags 0 mean peek keeps every upstream property.
        return new PeekOp(this, this, ResultType2.REFERENCE, 0, consumer);
    }

    public final <R, A> R collect(CollectorSpec<? super P_OUT, A, R> collector) {
        Object container;

        // One shared container is filled through forEachItem only when four things hold: the
        // source is parallel, the collector is CONCURRENT, and the stream is unordered or the
        // collector is UNORDERED. Otherwise the collector's supplier, accumulator and combiner go
        // through a SessionHandlerFactory (the reducing evaluator).
        if (sourceStage.parallel
                && ((CollectorImpl.CollectorRecord) collector).characteristics.contains(CollectorSpec.Characteristic.CONCURRENT)
                && (!StreamOpFlag.ORDERED.isSet(combinedFlags)
                || ((CollectorImpl.CollectorRecord) collector).characteristics.contains(CollectorSpec.Characteristic.UNORDERED))) {
            CollectorImpl.CollectorRecord collectorRecord = (CollectorImpl.CollectorRecord) collector;
            container = collectorRecord.supplier.get();
            OperationFactory accumulator = collectorRecord.accumulator;
            Object target = container;
            forEachItem(t -> accumulator.accept(target, t));
        } else {
            CollectorImpl.CollectorRecord collectorInstance  = (CollectorImpl.CollectorRecord) collector;
            Supplier2 supplier = collectorInstance.supplier;
            OperationFactory accumulator = collectorInstance.accumulator;
            Combiner combiner = collectorInstance.combiner;
            SessionHandlerFactory reduceOp = new SessionHandlerFactory(ResultType2.REFERENCE, combiner, accumulator, supplier, collector);
            container = runSink(reduceOp);
        }
        CollectorImpl.CollectorRecord collectorRecord  = (CollectorImpl.CollectorRecord) collector;
        // IDENTITY_FINISH means the container already is the result, so the finisher is skipped.
        return collectorRecord.characteristics.contains(CollectorSpec.Characteristic.IDENTITY_FINISH)
                ? (R) container
                : (R) collectorRecord.finisher.map(container);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <A> A[] toArray(IndexedProvider<A[]> generator) {
        // A stage can be consumed once, and a second toArray throws.
        if (linkedOrConsumed) {
            throw new IllegalStateException("stream has already been operated upon or closed");
        }
        linkedOrConsumed = true;

        ArraySpliterable<P_OUT> node;

        if (sourceStage.parallel && nextStage != null && isParallel()) {
            IndexedProvider<P_OUT[]> val = (IndexedProvider<P_OUT[]>) (IndexedProvider) generator;
            depth = 0;
            AbstractPipeline next = nextStage;
            node = evaluateToNode(next, next.getSourceSpliterator(0), val);
        } else {

            node = evaluateParallel(getSourceSpliterator(0), true, (IndexedProvider<P_OUT[]>) (IndexedProvider) generator);
        }
        // The node is copied into an array made by the caller's generator.
        return (A[]) node.toArray((IndexedProvider<P_OUT[]>) (IndexedProvider) generator);
    }

}
