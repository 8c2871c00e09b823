/*
 * Callbacks for a payment outcome: success, failure, or a list of warning strings.
 */
package ixrarex.payment;

import java.util.List;

public interface PaymentCallbacks<T extends TransactionResult2> {

  void onSuccess();

  void onFailure();

  void onWarnings(List<String> warnings);
}
