/*
 * Pair of callbacks for starting and stopping a component.
 */
package ixrarex.payment;

public interface Lifecycle {
   void onStart();

   void onStop();
}
