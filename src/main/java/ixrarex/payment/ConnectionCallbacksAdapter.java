/*
 * Adapts a connection callback to the service client's listener, passing suspension causes
 * unchanged; on connect, null is forwarded in place of the received bundle.
 */
package ixrarex.payment;

import android.os.Bundle;

public final class ConnectionCallbacksAdapter implements ServiceClient.ConnectionListener {
    public final GoogleApiClientBase.ConnectionCallbacks callback;

    @Override
    public final void onConnectionSuspended(int i) {
        this.callback.onConnectionSuspended(i);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.callback.onConnected(null);
    }

    public ConnectionCallbacksAdapter(GoogleApiClientBase.ConnectionCallbacks connectionCallbacks) {
        this.callback = connectionCallbacks;
    }
}
