/*
 * Builds the client for this API: buildClient casts the untyped options object to ClientApiOptions
 * and returns a RemoteServiceClient wired with the context, looper, account options and both
 * connection listeners.
 */
package ixrarex.payment;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory2 extends ApiDefinition.ClientBuilder {

  @Override
  public final ApiDefinition.ApiClient buildClient(Context appContext, Looper looper, ClientOptions accountName, Object obj, GoogleApiClientBase.ConnectionCallbacks connectionCallbacks, GoogleApiClientBase.OnConnectionFailedListener onConnectionFailedListener) {
    // The cast throws ClassCastException when obj is some other type, while a null obj passes
    // through.
    ClientApiOptions options = (ClientApiOptions) obj;
    return new RemoteServiceClient(appContext, looper, accountName, connectionCallbacks, onConnectionFailedListener);
  }
}
