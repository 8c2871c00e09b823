/*
 * Routes a service request's outcome to the view or the navigator. An exception becomes a server
 * error on the view. A registered or in-progress transaction stops the view. A completed sale is
 * stored as the selected transaction before the navigator moves on. Every other case starts the
 * view.
 */
package ixrarex.payment;

public class TransactionStatusListener extends Adapter<TypedListener> implements StatusEventListener {

    public final SessionStore presenter;
    public final PaymentMarker navigator;

    public TransactionStatusListener(
    		final TypedListener typedListener,
    		final SessionStore presenter,
		final PaymentMarker navigator
	    ) {
        super(typedListener);
        this.presenter = presenter;
        this.navigator = navigator;
    }

    /**
     * A repeat goes to the view as its int result.
     */
    @Override
    public void onItemSelected(int id) {
        this.view.onResult(id);
    }

    @Override
    public void onEvent(ServiceRequest rawEvent) {
	final ServiceRequest event = rawEvent;
        final AuthResult2 resultCode = event.source;
        // The shared SERVER_ERROR constant gets its category and message from this event before
        // the view receives it.
        if (resultCode == AuthResult2.WITH_EXCEPTION) {
            PaymentError error = PaymentError.SERVER_ERROR;
            error.category = ResponseCode.fromString(event.dataCode);
            error.message = event.errorCode;
            this.view.onError(error, null);
            return;
        }
        if (resultCode == AuthResult2.SUCCESSFUL) {
            DeviceState item = event.source2;
            TransactionStatus2 status = item.status;
            // Only these two statuses count as still running; any other status falls through to
            // the sale check.
            boolean isTransaction = status == TransactionStatus2.REGISTERED
                    || status == TransactionStatus2.IN_PROGRESS;
            if (isTransaction) {
                this.view.onStop();
                return;
            }
            // A missing sale flag counts as a sale, so a null sale value takes the
            // store-and-navigate path.
            Boolean isSale = RxPlugins.defaultIfNull(item.sale, Boolean.TRUE);
            if (isSale) {
                SessionStore sessionStore = this.presenter;
                // The item is stored under "selectedTransaction" before processNext runs, and the
                // navigator is cast to InterfaceManager.
                sessionStore.putOrRemove(sessionStore.transactionValues,
                        "selectedTransaction", item);
                ((InterfaceManager) this.navigator).processNext();
                return;
            }
        }
        // Reached by a successful non-sale, for example status completed with sale false, and by
        // any status other than WITH_EXCEPTION and SUCCESSFUL.
        this.view.onStart();
    }
}
