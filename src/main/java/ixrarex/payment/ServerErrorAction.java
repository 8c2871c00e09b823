/*
 * Shows an error on the presenter's view. The error shown is always SERVER_ERROR, paired with a
 * SessionError holding the presenter's session and null.
 */
package ixrarex.payment;

public final class ServerErrorAction implements Action3 {

  public final PaymentPresenter presenter;
  public final TextPaymentRequest request;

  @Override
  public final void execute() {
    final PaymentPresenter viewPresenterBase = presenter;
    final TextPaymentRequest textPaymentRequest = request;
    final PaymentView view = viewPresenterBase.view;
    PaymentError.from(
        textPaymentRequest.errorCode,
        textPaymentRequest.errorMessage
    );
    view.showError(PaymentError.SERVER_ERROR, new SessionError(viewPresenterBase.session, null));
  }

  public ServerErrorAction(PaymentPresenter presenter, TextPaymentRequest request) {
    this.presenter = presenter;
    this.request = request;
  }
}
