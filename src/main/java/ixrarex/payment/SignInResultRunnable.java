/*
 * Delivers a sign-in result to the coordinator's callbacks when run. A failed outer or account
 * connection result goes to onFailure. A success stores the auth token and scopes on the callbacks
 * and pushes them to the client when it is ready. The sign-in client is disconnected after
 * whichever branch ran.
 */
package ixrarex.payment;

import android.util.Log;


import java.util.Set;

public final class SignInResultRunnable implements Runnable {
  public final SignInCoordinator coordinator;
  public final SignInResult signInResult;

  public SignInResultRunnable(SignInCoordinator coordinator, SignInResult signInResult) {
    this.coordinator = coordinator;
    this.signInResult = signInResult;
  }

  @Override
  public final void run() {
    SignInCoordinator coordinator = this.coordinator;
    SignInResult result = this.signInResult;
    ConnectionResult connectionResult = result.connectionResult;
    if (connectionResult.isSuccess()) {
      AccountResult accountResult = result.accountResult;
      // The local variable now holds the account's result, so the failure branch below reports
      // that result, not the outer one.
      connectionResult = accountResult.connectionResult;
      if (connectionResult.isSuccess()) {
        CallbackHolder holder = coordinator.callbacks;
        AuthToken authToken = accountResult.getAuthToken();
        Set<Scope> scopes = coordinator.scopes;
        ApiClientManager.Callbacks callbacks = (ApiClientManager.Callbacks) holder;
        // A null token or null scopes counts as failure and is reported with a ConnectionResult
        // built from code 4.
        if (authToken != null && scopes != null) {
          callbacks.authToken = authToken;
          callbacks.scopes = scopes;
          // When the callbacks are not ready yet, the token and scopes are only stored.
          if (callbacks.ready) {
            callbacks.client.updateAuthorization(authToken, scopes);
          }

        } else {

          Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
          callbacks.onFailure(new ConnectionResult(4));
        }
      } else {

        String valueOf = String.valueOf(connectionResult);
        Log.wtf("SignInCoordinator", new StringBuilder(valueOf.length() + 48).append("Sign-in succeeded with resolve account failure: ").append(valueOf).toString(), new Exception());
        ((ApiClientManager.Callbacks) coordinator.callbacks).onFailure(connectionResult);
      }
    } else {

      ((ApiClientManager.Callbacks) coordinator.callbacks).onFailure(connectionResult);
    }

    coordinator.signInClient.disconnect();
  }
}
