package ixrarex.payment;

/**
 * Holds the upstream source passed at construction; it never changes afterward.
 */
public abstract class BaseSubscriber<T, U> extends Observable4<U> {
   public final Publisher<T> source;

   public BaseSubscriber(Publisher<T> source) {
      this.source = source;
   }
}
