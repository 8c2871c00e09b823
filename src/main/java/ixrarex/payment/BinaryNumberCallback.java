/*
 * Callback that receives two Number values together in a single onPair call.
 */
package ixrarex.payment;

public interface BinaryNumberCallback {
  void onPair(Number number1, Number number2);
}
