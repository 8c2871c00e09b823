package ixrarex.payment;

import android.content.Context;
import android.os.Looper;

/**
 * Builds RemoteServiceClient instances for the service API.
 */
public final class ClientFactory2 extends ServiceApi.ClientBuilder {

  @Override
  public final ServiceApi.ApiClient buildClient(Context appContext, Looper looper, ClientOptions accountName, Object obj, ApiSession.ConnectionCallbacks connectionCallbacks, ApiSession.OnConnectionFailedListener onConnectionFailedListener) {
    // obj must be a ClientApiOptions or null, or the cast throws.
    ClientApiOptions options = (ClientApiOptions) obj;
    return new RemoteServiceClient(appContext, looper, accountName, connectionCallbacks, onConnectionFailedListener);
  }
}
