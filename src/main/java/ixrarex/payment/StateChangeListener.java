/*
 * Callback that copies the event's status into the presenter's listener field and then calls
 * onFinish, so onFinish sees the new status.
 */
package ixrarex.payment;

import java.util.Objects;

public final class StateChangeListener implements Callback6 {
 public final CashPaymentPresenter viewModel;

 @Override
 public final void onResult(StatusEvent status) {
  CashPaymentPresenter presenter = this.viewModel;
  Objects.requireNonNull(presenter);

  presenter.listener = status.status;
  presenter.onFinish();
 }

 public StateChangeListener(CashPaymentPresenter viewModel) {
  this.viewModel = viewModel;
 }
}
