/*
 * Routes a product request's outcome to the presenter. A success passes the request's id, or null
 * when the request is absent, as TransactionIdData. A loyalty-host error skips the navigator's
 * current command and reports the bonus host as unavailable. Any other failure becomes a server
 * PaymentError built from the message and code. Item selections are forwarded by position.
 */
package ixrarex.payment;

public class OperationResultCallback implements SubscriptionListener {

    public final PresenterView presenter;
    public final PaymentMarker navigator;

    public OperationResultCallback(PresenterView presenter, PaymentMarker navigator) {
        this.presenter = presenter;
        this.navigator = navigator;
    }

    @Override
    public void onResult(ProductRequest response) {
        ProductRequest requestSentEvent = response;
        if (requestSentEvent.status != AuthResult2.SUCCESSFUL) {
            ResponseCode errorCode = ResponseCode.fromString(requestSentEvent.code);
            if (errorCode == ResponseCode.LOYALTY_PROGRAM_HOST_ERROR) {
                ((InterfaceManager) navigator).skipCommand();
                presenter.onGoBonusHostUnavailable();
            } else {
                presenter.onError(PaymentError.ofServer(requestSentEvent.message, requestSentEvent.code), null);
            }
        } else {
            Long id = requestSentEvent.request == null? null : requestSentEvent.request.id;
            presenter.setPresenter(new TransactionIdData(id));
        }
    }

    @Override
    public void onItemSelected(int position) {
        presenter.onResult(position);
    }
}
