/*
 * Event callbacks for an HTTP call's lifecycle whose default bodies only reject null arguments, so
 * subclasses override just the events they need. NONE is an instance that does nothing else.
 */
package ixrarex.payment;

import java.io.IOException;

public abstract class CallListener {
    public static final CallListener NONE = new CallListener() {
    };

    /**
     * Builds the listener to use for the given call.
     */
    public interface CallListenerFactory {
        CallListener create(HttpCall call);
    }

    public void onConnectionAcquired(HttpCall call, SessionMarker connection) {
        ParamChecks.checkNotNullParameter(call, "call");
        ParamChecks.checkNotNullParameter(connection, "connection");
    }

    public void onConnectFailed(HttpCall call, IOException iOException) {
        ParamChecks.checkNotNullParameter(call, "call");
        ParamChecks.checkNotNullParameter(iOException, "ioe");
    }

    public void onCallFailed(HttpCall call, IOException iOException) {
        ParamChecks.checkNotNullParameter(call, "call");
        ParamChecks.checkNotNullParameter(iOException, "ioe");
    }
}
