/*
 * Parallel task that splits a source into a tree of subtasks and delivers elements to one sink in
 * encounter order. pending2, shared by the whole tree, maps a task to the task that must wait for
 * it. compute splits while the estimate is above targetSize, forking one child per split and
 * continuing with the other; a leaf still waiting on a predecessor buffers its elements in result.
 * onCompletion then drains the buffer or the spliterator into the sink and releases the successor
 * through the map.
 */
package ixrarex.payment;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class TreeSplitTask<S, T> extends CountedTask<Void> {
   public static final int DEFAULT_FLAGS;
   public final PipelineStage<T> factory;
   public SourceSpliterator<S> spliterator;
   public final long targetSize;
   public final ConcurrentMap<TreeSplitTask<S, T>, TreeSplitTask<S, T>> pending2;
   public final Sink<T> sink;
   public final TreeSplitTask<S, T> parent2;
   public ArraySpliterable<T> result;

   @Override
   public void onCompletion(CountedTask<?> caller) {
      // A buffered task replays its buffer, and an unbuffered one pushes its spliterator through
      // the pipeline; both fields are nulled once used.
      if (this.result != null) {
         this.result.forEachElement(this.sink);
         this.result = null;
      } else if (this.spliterator != null) {
         this.factory.forEachInto(this.sink, this.spliterator);
         this.spliterator = null;
      }

      // Removing this task's entry hands on the release: the successor's completion was held back
      // by one pending count.
      TreeSplitTask<S, T> p = (TreeSplitTask)this.pending2.remove(this);
      if (p != null) {
         p.tryPropagateComplete();
      }

   }

   @Override
   public final void compute() {
      SourceSpliterator<S> rs = this.spliterator;
      long sizeEstimate = rs.estimateSize();
      long sizeThreshold = this.targetSize;
      TreeSplitTask<S, T> task = this;

      boolean force;
      // force alternates which half is kept: the first split forks the left child and continues
      // with the right one, the second forks the right and continues with the left, and so on.
      for(force = false; sizeEstimate > sizeThreshold; sizeEstimate = rs.estimateSize()) {
         SourceSpliterator<S> leftSplit = rs.trySplit();
         if (leftSplit == null) {
            break;
         }

         // The left child takes over the task's predecessor, while the right child waits on the
         // left one.
         TreeSplitTask<S, T> leftChild = new TreeSplitTask(task, leftSplit, task.parent2);
         TreeSplitTask<S, T> rightChild = new TreeSplitTask(task, rs, leftChild);
         // The parent counts one more pending child and the right child one pending predecessor,
         // so neither can complete early.
         task.addToPending(1);
         rightChild.addToPending(1);
         task.pending2.put(leftChild, rightChild);
         // When this task waits on a predecessor, that link moves to the left child; replace
         // succeeds only while the predecessor's entry still names this task, and the counts are
         // adjusted to match the outcome.
         if (task.parent2 != null) {
            leftChild.addToPending(1);
            if (task.pending2.replace(task.parent2, task, leftChild)) {
               task.addToPending(-1);
            } else {
               leftChild.addToPending(-1);
            }
         }

         if (force) {
            force = false;
            rs = leftSplit;
            task = leftChild;
            leftChild = rightChild;
         } else {
            force = true;
            task = rightChild;
         }

         leftChild.fork();
      }

      // A task still waiting on a predecessor may not emit yet, so it runs the pipeline into an
      // array buffer sized from exactSizeIfKnown.
      if (task.pending > 0) {
         ArraySpliterable.SizedSource res = ArraySpliterables.builder(task.factory.exactSizeIfKnown(rs), ArrayFactory3.INSTANCE);
         ((AbstractPipeline)task.factory).copyInto(((AbstractPipeline)task.factory).wrapSink(res), rs);
         task.result = res.asStream();
         task.spliterator = null;
      }

      // A task with no pending count goes straight to onCompletion and writes its elements into
      // the sink there.
      task.tryPropagateComplete();
   }

   public TreeSplitTask(PipelineStage<T> factory, SourceSpliterator<S> spliterator, Sink<T> results) {
      // The root has no completer; its children use it as theirs.
      super((CountedTask)null);
      this.factory = factory;
      this.spliterator = spliterator;
      // The root derives the split threshold from the source's size estimate, and the children
      // reuse it.
      this.targetSize = SplitSizing.targetSize(spliterator.estimateSize());
      // Initial capacity is at least 16, and the concurrency level is the pool's parallelism plus
      // one.
      this.pending2 = new ConcurrentHashMap(Math.max(16, SplitSizing.parallelism() << 1), 0.75F, TaskPool.parallelism + 1);
      this.sink = results;
      this.parent2 = null;
   }

   public TreeSplitTask(TreeSplitTask<S, T> parent, SourceSpliterator<S> spliterator, TreeSplitTask<S, T> parent2) {
      super(parent);
      this.factory = parent.factory;
      this.spliterator = spliterator;
      this.targetSize = parent.targetSize;
      this.pending2 = parent.pending2;
      this.sink = parent.sink;
      this.parent2 = parent2;
   }

   static {
      DEFAULT_FLAGS = 0;
   }
}
