package ixrarex.payment;

import android.content.Context;
import android.os.Looper;

public final class UnsupportedClientBuilder extends ApiDefinition.ClientBuilder {

    @Override
    public final ApiDefinition.ApiClient buildClient(Context context, Looper looper, ClientOptions options, Object apiOptions, GoogleApiClientBase.ConnectionCallbacks connectionCallbacks, GoogleApiClientBase.OnConnectionFailedListener failedListener) {
        throw new NoSuchMethodError();
    }
}
