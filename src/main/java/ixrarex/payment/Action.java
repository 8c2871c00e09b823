/*
 * A single callback with no arguments and no result, invoked through run().
 */
package ixrarex.payment;

public interface Action {
  void run();
}
