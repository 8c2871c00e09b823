/*
 * Card reader renderer bound to a fragment and its TransactionInfo4 data.
 */
package ixrarex.payment;

public class ScreenState extends CardReaderRenderer<TransactionInfo4> {
  public ScreenState(AnimationFragment fragment, TransactionInfo4 info) {
    super(fragment, info);
  }
}
