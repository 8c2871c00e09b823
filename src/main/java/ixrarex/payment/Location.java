/*
 * View contract for a card payment screen: progress, card prompt, errors, results, transaction
 * display and back navigation.
 */
package ixrarex.payment;

public interface Location extends CardPaymentView {
  void hideProgress();
  void showCardPrompt();
  void showError(TransactionData5 data);
  void showResult(TransactionData5 data);
  void onStart();
  void showTransaction(boolean visible, TransactionData5 data);
  void onBackPressed();
}
