/*
 * Handles poll results. A SUCCESSFUL result makes the owner, cast to InterfaceManager, process its
 * next step. Any other result gets the transaction device from the session store and configures it
 * with true and a DisconnectRetry that holds this callback, the device and the response. Repeats
 * are only traced.
 */
package ixrarex.payment;

public class PollCallback implements PollListener {
    public final PaymentMarker owner;
    public final DeviceEventHandler handler;
    public final SessionStore executor;

    @Override
    public void onResult(Event t) {
        ApiResult2 response = (ApiResult2) t;
        if (response.source == AuthResult2.SUCCESSFUL) {
            ((InterfaceManager) owner).processNext();
        } else {
            DisconnectHelper handle = executor.getTransactionDevice();
            handle.configure(true, new DisconnectRetry(this, handle, response));
        }
    }

    public PollCallback(PaymentMarker owner, DeviceEventHandler source, SessionStore executor, TransactionController appContext) {
        this.owner = owner;
        this.handler = source;
        this.executor = executor;
    }

    @Override
    public void onRepeat(int count) {
        Log2.trace("onRepeat");
    }
}
