/*
 * Builder that always creates a ServiceClient, passing on the context, looper, options and both
 * connection listeners; the extra Object argument is ignored.
 */
package ixrarex.payment;

import android.content.Context;
import android.os.Looper;

public final class ConnectionFactory extends ApiDefinition.ClientBuilder {

    @Override
    public final ApiDefinition.ApiClient buildClient(Context context, Looper looper, ClientOptions o, Object x, 
            GoogleApiClientBase.ConnectionCallbacks a, GoogleApiClientBase.OnConnectionFailedListener b) {
        return new ServiceClient(context, looper, o, a, b);
    }
}
