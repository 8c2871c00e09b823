/*
 * Bounded queue for one producer thread and one consumer thread over an atomic array: the producer
 * fills slots at producerIndex and the consumer nulls them at consumerIndex, so a non-null slot is
 * occupied and a null one is free. Ordered lazySet writes publish each element and index without
 * locks.
 */
package ixrarex.payment;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements PollSource<E> {
   public static final Integer LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
   public final int mask;
   public final AtomicLong producerIndex;
   public long producerLookAhead;
   public final AtomicLong consumerIndex;
   public final int lookAheadStep;

   public SpscArrayQueue(int capacity) {
      super(ErrorReporter.roundToPowerOfTwo(capacity));
      // mask = length - 1 maps the ever-growing indexes onto slots by bit-AND, which relies on a
      // power-of-two length; with 16 slots, index 17 maps to slot 1.
      this.mask = this.length() - 1;
      this.producerIndex = new AtomicLong();
      this.consumerIndex = new AtomicLong();
      // Example: capacity 128 gives a step of 32 unless the system property sets a smaller limit.
      this.lookAheadStep = Math.min(capacity / 4, LOOKAHEAD_STEP.intValue());
   }

   @Override
   public boolean offer(E e) {
      Objects.requireNonNull(e, "Null is not a valid element");
      int mask = this.mask;
      long index = this.producerIndex.get();
      int offset = (int)index & mask;
      // look ahead so the full-check is only needed once per step
      if (index >= this.producerLookAhead) {
         long lookAheadElementOffset = index + this.lookAheadStep;
         // Example with step 32: at index 100 an empty slot (132 & mask) lets offers up to index
         // 131 skip this check; otherwise only the slot itself is checked, and an occupied slot
         // means the queue is full.
         if (this.get(mask & (int)lookAheadElementOffset) == null) {
            this.producerLookAhead = lookAheadElementOffset;
         } else if (this.get(offset) != null) {
            return false;
         }
      }

      this.lazySet(offset, e);
      this.producerIndex.lazySet(index + 1L);
      return true;
   }

   @Override
   public E poll() {
      long index = this.consumerIndex.get();
      int offset = (int)index & this.mask;
      E e = this.get(offset);
      if (e == null) {
         return null;
      } else {
         // The slot is nulled after the index moves; that null is what lets the producer reuse it.
         this.consumerIndex.lazySet(index + 1L);
         this.lazySet(offset, null);
         return e;
      }
   }

   @Override
   public void clear() {
      // Loops while poll yields an item or the indexes still differ, so clear returns only once
      // both agree the queue is empty.
      while(this.poll() != null || !this.isEmpty()) {
      }

   }

   @Override
   public boolean isEmpty() {
      return this.producerIndex.get() == this.consumerIndex.get();
   }
}
