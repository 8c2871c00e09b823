/*
 * Refund gate: canAccept admits refund events whose amount the selected transaction can cover, or
 * whose refund type allows any amount, and only for REFUND or EXPENSE_REFUND operations. addItem
 * always answers with a successful result.
 */
package ixrarex.payment;

public class RefundFilterHandler implements PaymentListener3 {
  public final SessionStore session;

  public RefundFilterHandler(SessionStore session) {
    this.session = session;
  }

  @Override
  public void addItem(EventListener3 request) {
    ((PaymentCallback5) request).onResult(new DefaultRequest(AuthResult2.SUCCESSFUL, null));
  }

  @Override
  public boolean isEmpty() {
    return true;
  }

  @Override
  public boolean canAccept(TransactionListener5 m) {
    // Both amounts are read before the type check, including for non-refund messages.
    long s = session.getTransactionAmount();
    Long value = session
        .getSelectedTransaction()
        .availableAmount;

    if (m instanceof RefundEvent) {
      TransactionMode mode = ( TransactionMode ) session.transactionValues.get("transactionRefundTypeKey");
      boolean partialRefundAllowed;
      // A zero or negative amount is never accepted.
      if (s <= 0) {
        partialRefundAllowed = false;
      } else if (mode == null) {
        // A positive amount with no stored refund type is an error rather than a rejection.
        throw new IllegalArgumentException("Invalid refund type");
      } else {
        // the refund type with ordinal 1 passes for any amount
        partialRefundAllowed = mode.ordinal() == 1 || value == null || value >= s;
      }
      // With amount 500 and available 300, ordinal 0 fails this test, while ordinal 1 passes it if
      // the type is REFUND or EXPENSE_REFUND.
      if (partialRefundAllowed && (session.getTransactionType() == CardOperationType.REFUND || session
          .getTransactionType() == CardOperationType.EXPENSE_REFUND)) {
        return true;
      }
    }
    return false;
  }
}
