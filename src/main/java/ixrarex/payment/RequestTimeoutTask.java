/*
 * Times out one IPC request. While holding the connection's lock, it removes the request if it is
 * still pending, fails it with code 3, then asks the connection to check whether it is idle.
 */
package ixrarex.payment;

import android.util.Log;

public final class RequestTimeoutTask implements Runnable {

    public final RequestConnection messenger;
    public final IpcRequest request;

    public RequestTimeoutTask(RequestConnection messenger, IpcRequest request) {
        this.messenger = messenger;
        this.request = request;
    }

    @Override
    public final void run() {
        RequestConnection messenger = this.messenger;
        int requestID = this.request.requestId;
        // Takes the same lock that guards pendingRequests, so a response cannot be handled halfway
        // through the timeout.
        synchronized (messenger) {
            IpcRequest request = messenger.pendingRequests.get(requestID);
            // A request that is no longer pending is left alone, so a timeout that fires late does
            // nothing.
            if (request != null) {
                Log.w("MessengerIpcClient", new StringBuilder(31).append("Timing out request: ").append(requestID).toString());
                messenger.pendingRequests.remove(requestID);
                request.fail(new CodedException2(3, "Timed out waiting for response"));
                messenger.checkIdle();
            }
        }
    }
}
