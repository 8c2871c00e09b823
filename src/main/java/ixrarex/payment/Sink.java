/*
 * Consumer interface with optional begin, end and cancellation hooks; the defaults do nothing and
 * never request cancellation. ForwardingSink is a base for chained sinks: it requires a non-null
 * downstream, passes begin, end and the cancellation query on to it, and leaves the handling of
 * each element to subclasses.
 */
package ixrarex.payment;

import java.util.Objects;

public interface Sink<T> extends ChainableConsumer<T> {
   default void begin(long size) {
   }

   default void end() {
   }

   default boolean isCancellationRequested() {
      return false;
   }

   abstract class ForwardingSink<T, E_OUT> implements Sink<T> {
      public final Sink<? super E_OUT> downstream;

      public ForwardingSink(Sink<? super E_OUT> downstream) {
         this.downstream = (Sink)Objects.requireNonNull(downstream);
      }

      @Override
      public boolean isCancellationRequested() {
         return this.downstream.isCancellationRequested();
      }

      @Override
      public void begin(long size) {
         this.downstream.begin(size);
      }

      @Override
      public void end() {
         this.downstream.end();
      }
   }
}
