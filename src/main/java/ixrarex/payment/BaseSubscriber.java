package ixrarex.payment;

/**
 * Holds the downstream passed at construction; it never changes afterward.
 */
public abstract class BaseSubscriber extends Observable4 {
   public final Publisher downstream;

   public BaseSubscriber(Publisher observer) {
      this.downstream = observer;
   }
}
