/*
 * Consumer that stores the accepted value, cast to String, as the target's cardSchemeCode; a
 * non-String throws ClassCastException.
 */
package ixrarex.payment;

public final class StringConsumer4 implements ChainableConsumer {
 public final TransactionData5 target;

 @Override
 public final void accept(Object s) {
  this.target.cardSchemeCode = (String)s;
 }

 public StringConsumer4(TransactionData5 target) {
  this.target = target;
 }
}
