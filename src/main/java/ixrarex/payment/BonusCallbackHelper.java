package ixrarex.payment;

/**
 * The bonus flow's operation lookups: as the card flows' (TransactionCallbackHelper), except that a
 * failed lookup reaches the view as a server error, as the flow's other host steps report one
 * (OperationResultCallback).
 */
public class BonusCallbackHelper extends TransactionCallbackHelper {

    public final PresenterView view;

    public BonusCallbackHelper(PresenterView view, SessionStore sink, InterfaceManager state) {
        super(view, sink, state);
        this.view = view;
    }

    @Override
    public void onFailed(ApiResult2 response) {
        // A ServiceRequest keeps the failure's text as its errorCode (SessionRequestHandler, OperationHandler).
        view.onError(PaymentError.ofServer(response.errorCode, response.dataCode), null);
    }
}
