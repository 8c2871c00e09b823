/*
 * Runnable that reports a card payment error to the presenter's callback. It passes the error, the
 * CARD session, the session error's details, and the presenter's operation as it is at run time.
 */
package ixrarex.payment;

public final class CardPaymentTask implements Runnable {

  public final CardPaymentPresenter presenter;
  public final PaymentError error;
  public final SessionError sessionError;

  @Override
  public final void run() {
    final PresenterBase presenter = this.presenter;
    final PaymentError error = this.error;
    final SessionError sessionError = this.sessionError;
    presenter.callback.onPaymentError(error, Session.CARD, sessionError.details, presenter.operation);
  }

  public CardPaymentTask(
      final CardPaymentPresenter presenter, final PaymentError error, final SessionError sessionError) {
    this.presenter = presenter;
    this.error = error;
    this.sessionError = sessionError;
  }
}
