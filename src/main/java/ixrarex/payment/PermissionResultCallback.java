package ixrarex.payment;

/**
 * Passes the answer to a reader search's permission request on to its emitter: with the
 * permissions granted the search goes on with its holder, without them it fails.
 */
public final class PermissionResultCallback implements LifecycleCallbacks.PermissionResultCallback {
    public final ResultHolder host;
    public final ResultCallback2 callback;

    public PermissionResultCallback(ResultHolder host, ResultCallback2 callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        callback.onSuccess(host);
    }

    @Override
    public void onFailure() {
        callback.onError(new SecurityException("Required permission was denied"));
    }
}
