/*
 * Find-style short-circuiting terminal operations: ORDERED_OP, used by findFirst, and UNORDERED_OP
 * are FindOp instances. Their sequential evaluate pushes the source through the pipeline into a
 * fresh BoxedSink that keeps only the first element, while evaluateWith splits the work into a
 * tree of ReduceTask nodes. Leaf tasks report hits upward and cancel right-hand siblings, and
 * onComplete picks the leftmost present child result. CountingSink is a separate counter whose
 * partial counts merge by addition.
 */
package ixrarex.payment;

import java.util.Objects;

/**
 * 查找类终端操作：接收到第一个元素后即可结束。
 */
public final class ReduceOps {
    public static final StreamEvaluator ORDERED_OP;
    public static final StreamEvaluator UNORDERED_OP;

    static {
        // Used as the FindOp reducer: in ReduceTask.onComplete a child's result is taken only when
        // this test finds the wrapper present.
        ValuePredicate presentCheck = (ValuePredicate<OptionalWrapper>) OptionalWrapper::isPresent;
        // The supplier builds a new BoxedSink per call, so each evaluation and each task collects
        // into its own state.
        Supplier2 sinkSupplier = ReduceSink.BoxedSink::new;
        ORDERED_OP = new FindOp<>(true, ResultType2.REFERENCE, OptionalWrapper.EMPTY, presentCheck, sinkSupplier);
        UNORDERED_OP = new FindOp<>(false, ResultType2.REFERENCE, OptionalWrapper.EMPTY, presentCheck, sinkSupplier);
        int shortCircuitFlag = StreamOpFlag.SHORT_CIRCUIT;
        int notOrderedFlag = StreamOpFlag.NOT_ORDERED;
    }

    /**
     * {@link StreamEvaluator} 的实现类，得到第一个结果后即可结束。
     * @param <T> 流的元素类型
     * @param <O> 结果值的类型
     */
    public static final class FindOp<T,O> implements StreamEvaluator<T, O> {
        public final Supplier2<ResultMapper<T,O>> supplier;
        public final ValuePredicate<O> reducer;
        public final O emptyValue;
        public final int flags;

        public FindOp(boolean ordered,
                        ResultType2 resultType,
                        O emptyValue,
                        ValuePredicate<O> reducer,
                        Supplier2<ResultMapper<T,O>> supplier) {
            // Every FindOp is SHORT_CIRCUIT; an unordered one also gets NOT_ORDERED, e.g.
            // ordered=false gives SHORT_CIRCUIT | NOT_ORDERED.
            int  flags = StreamOpFlag.SHORT_CIRCUIT;
            flags = ordered ? flags : flags | StreamOpFlag.NOT_ORDERED;
            this.flags = flags;
            this.emptyValue = emptyValue;
            this.reducer = reducer;
            this.supplier = supplier;
        }

        @Override
        public int getOpFlags() {
            return flags;
        }

        @Override
        public <S> O evaluate(PipelineStage<T> helper, SourceSpliterator<S> spliterator) {
            Sink sink = supplier.get();
            AbstractPipeline pipeline = (AbstractPipeline) helper;
            Objects.requireNonNull(sink);
            pipeline.copyInto(pipeline.wrapSink(sink), spliterator);
            // BoxedSink.get is null when no element arrived, and that case is replaced by
            // emptyValue, which is OptionalWrapper.EMPTY for both shared operations.
            Object result = ((ResultMapper) sink).get();
            return result == null ? emptyValue : (O) result;
        }

        @Override
        public <P_IN> O evaluateWith(PipelineStage<T> helper, SourceSpliterator<P_IN> spliterator) {
            // Whether the pipeline's combined flags include ORDERED decides the mode passed as the
            // task's shortCircuit argument.
            final boolean ordered = StreamOpFlag.ORDERED.isSet(((AbstractPipeline) helper).combinedFlags);
            return (O) new ReduceTask<>(this, ordered, helper, spliterator).invoke();
        }
    }

    /**
     * 缩减Sink，匹配到一个元素就算结束。
     * @param <T> 元素类型
     * @param <O> 结果值类型
     */
    public static abstract class ReduceSink<T,O> implements ResultMapper<T,O> {
        /**
         * present flips to true on the first accepted element and never back, so value holds the
         * first element.
         */
        public boolean present;
        public T value;

        @Override
        public void accept(T obj) {
            if (!present) {
                present = true;
                value = obj;
            }
        }

        @Override
        public boolean isCancellationRequested() {
            // Once one element is held the sink asks for no more input.
            return present;
        }

        public static final class BoxedSink<T> extends ReduceSink<T, OptionalWrapper<T>> {

            @Override
            public OptionalWrapper<T> get() {
                // null rather than an empty wrapper marks nothing found, so evaluate can
                // substitute the operation's empty value.
                return present ? new OptionalWrapper<>(value) : null;
            }
        }

    }

    /**
     * @param <P_OUT> 元素类型
     * @param <O> 结果值类型
     */
    public static final class ReduceTask<P_IN, P_OUT, O> extends AbstractTask {

        public final FindOp<P_OUT, O> op;
        public final boolean shortCircuit;

        public ReduceTask(FindOp<P_OUT, O> op, boolean shortCircuit, PipelineStage<P_OUT> s, SourceSpliterator<P_IN> m) {
            super(s, m);
            this.shortCircuit = shortCircuit;
            this.op = op;
        }

        public ReduceTask(ReduceTask<P_IN, P_OUT, O> parent, SourceSpliterator<P_IN> m) {
            super(parent,m);
            this.shortCircuit = parent.shortCircuit;
            this.op = parent.op;
        }

        @Override
        public PipelineTask makeChild(SourceSpliterator m) {
            return new ReduceTask<>(this, m);
        }

        @Override
        public O getEmptyValue() {
            return op.emptyValue;
        }


        @Override
        public O getLocalResult() {
            PipelineStage<P_OUT> helper = this.helper;
            // Each leaf collects into a fresh sink from the operation's supplier.
            ResultMapper<P_OUT, O> supplier = this.op.supplier.get();
            helper.wrapSink(supplier, spliterator);
            O ans = supplier.get();

            // With shortCircuit false (unordered pipeline) any hit is published at once through
            // shortCircuitResult and the leaf returns null; otherwise the hit goes through
            // forwardFound and is also returned so onComplete can compare children.
            if (!shortCircuit) {
                if (ans != null) shortCircuitResult(ans);
                return null;
            } else {
                if (ans != null) {
                    forwardFound(ans);
                    return ans;
                } else return null;
            }
        }

        public final void forwardFound(O result) {
            // 判断当前任务是否一直位于最左侧的路径上
            CountedTask node = this;
            boolean leftmost;
            // Climbs from this task to the root; the path is leftmost only if every node on it is
            // its parent's left child. Example: a task that is the root's right child makes
            // leftmost false at the first step.
            while (true) {
                if (node == null) {
                    leftmost = true;
                    break;
                }
                PipelineTask parentTask = (PipelineTask) node.parent;
                if (parentTask != null && parentTask.leftChild != node) {
                    leftmost = false;
                    break;
                }
                node = parentTask;
            }

            // A leftmost hit comes first in encounter order, so it can be published as the final
            // result directly.
            if (leftmost) {
                shortCircuitResult(result);
            } else {
                // 取消位于当前路径右侧的兄弟任务
                AbstractTask task = (AbstractTask) parent;
                // Each ancestor reached from its left side gets its right child marked canceled,
                // since those subtrees hold only later elements.
                AbstractTask prev = this;

                while (task != null) {
                    if (task.leftChild == prev) {
                        AbstractTask rightNode = (AbstractTask) task.rightChild;
                        if (!rightNode.canceled) {
                            rightNode.canceled = true;
                        }
                    }

                    prev = task;
                    task = (AbstractTask) task.parent;
                }
            }
        }

        @Override
        public void onComplete(CountedTask caller) {
            if (shortCircuit) {
                // Visits leftChild, then rightChild, stopping once the next candidate equals the
                // one just visited; a leaf skips the loop because its null leftChild equals the
                // initial prev. The first child with a present result wins, so the left one is
                // preferred.
                for (ReduceTask<P_IN,P_OUT,O> prev=null, leftChild = (ReduceTask<P_IN,P_OUT,O>) this.leftChild;
                     leftChild != prev;
                     prev = leftChild, leftChild = (ReduceTask<P_IN,P_OUT,O>) this.rightChild) {
                    Object result = leftChild.getResult();
                    if ((result != null) && (op.reducer.test((O) result))) {
                        setResult(result);
                        forwardFound((O) result);
                        break;
                    }
                }
            }
            // References to the spliterator and children are dropped once the result is settled,
            // so the finished subtree can be released.
            spliterator = null;
            rightChild = null;
            leftChild = null;
        }
    }

    /**
     * Counts the elements it is given; the counts of a parallel run's pieces add up.
     */
    public static final class CountingSink<T> implements EvaluationTask<T, Long, CountingSink<T>> {
        public long count;

        @Override
        public void begin(long size) {
            // The count is reset and the size hint ignored, so it reflects only elements passed to
            // accept.
            count = 0L;
        }

        @Override
        public void accept(T value) {
            count++;
        }

        @Override
        public Long get() {
            return count;
        }

        @Override
        public void mergeFrom(CountingSink<T> other) {
            // Partial counts add, e.g. pieces that counted 3 and 4 merge to 7.
            count += other.count;
        }
    }
}
