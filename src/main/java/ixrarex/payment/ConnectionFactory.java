package ixrarex.payment;

import android.content.Context;
import android.os.Looper;

public final class ConnectionFactory extends ApiDefinition.ClientBuilder {

    @Override
    public final ApiDefinition.ApiClient buildClient(Context context, Looper looper, ClientOptions o, Object x, 
            ClientCallbacks.OnConnected a, ClientCallbacks.OnFailed b) {
        return new ServiceClient(context, looper, o, a, b);
    }
}
