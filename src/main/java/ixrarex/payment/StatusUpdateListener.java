/*
 * On a status event, stores the event's status in the presenter's listener field and then cancels
 * the payment. A null presenter throws first.
 */
package ixrarex.payment;

import java.util.Objects;

public final class StatusUpdateListener implements Callback6 {
  public final CardPaymentPresenter target;

  public StatusUpdateListener(CardPaymentPresenter presenter) {
    this.target = presenter;
  }

  @Override
  public final void onResult(StatusEvent activeFilesStateEvent) {
    CardPaymentPresenter presenter = this.target;
    Objects.requireNonNull(presenter);
    presenter.listener = activeFilesStateEvent.status;
    presenter.cancelPayment();
  }
}
