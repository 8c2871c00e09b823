/*
 * Handles update events: refresh only logs. onEvent treats the event as an UpdateResult, moves the
 * update handler on to its next step when the status is SUCCESSFUL, and otherwise hands the error
 * to errorHandler.
 */
package ixrarex.payment;

public class UpdateCallback implements Refreshable {
    public final PaymentMarker updateHandler;
    public final ErrorCallback errorHandler;

    public UpdateCallback(PaymentMarker updateHandler, ErrorCallback errorHandler) {
        this.updateHandler = updateHandler;
        this.errorHandler = errorHandler;
    }

    @Override
    public void refresh() {
        Log2.debug("onUpdateStarted");
    }

    @Override
    public void onEvent(Event event) {
        UpdateResult e = (UpdateResult) event;
        // The event must be an UpdateResult, and on success updateHandler must also be an
        // InterfaceManager, or the casts throw ClassCastException.
        if (e.status == AuthResult2.SUCCESSFUL) {
            ((InterfaceManager) updateHandler).processNext();
        } else {
            // Any status other than SUCCESSFUL goes here, with the result's error passed on as it
            // is.
            errorHandler.onError(e.error);
        }
    }
}
