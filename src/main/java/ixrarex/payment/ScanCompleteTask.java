/*
 * Runnable that acts on a finished status for a scan state. On success it marks the state ready
 * and asks the client for its service. Otherwise it reports the failure to the handler that the
 * outer updater holds for the state's target.
 */
package ixrarex.payment;

import java.util.Collections;

public final class ScanCompleteTask implements Runnable {
    public final Scanner.ScanState state;
    public final StatusInfo status;

    @Override
    public final void run() {
        Scanner.Handler handler;
        StatusInfo result;
        if (this.status.isSuccess()) {
            Scanner.ScanState scan = this.state;
            scan.ready = true;
            // A client that needs sign-in is asked only if a token is already present, and the
            // stored scopes are used; without a token nothing happens here.
            if (scan.client.requiresSignIn()) {
                Scanner.ScanState current = this.state;
                if (current.ready) {
                    Token token = current.token;
                    if (token != null) {
                        current.client.requestService(token, current.scopes);
                    }
                }
                return;
            }
            try {
                this.state.client.requestService(null, Collections.emptySet());
                return;
            } catch (SecurityException e) {
                Scanner.ScanState current = this.state;
                handler = current.outer.updater.get(current.target);
                result = new StatusInfo(10);
            }
        } else {
            Scanner.ScanState current = this.state;
            handler = current.outer.updater.get(current.target);
            result = this.status;
        }
        handler.onFailure(result);
    }

    public ScanCompleteTask(Scanner.ScanState scan, StatusInfo status) {
        super();
        this.state = scan;
        this.status = status;
    }
}
