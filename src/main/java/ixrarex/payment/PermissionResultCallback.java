package ixrarex.payment;

/**
 * Passes the answer to a reader search's permission request on to its emitter as a status:
 * SUCCESS when the permissions were granted, PERMISSION_DENIED when not (LoadResultMapper then
 * checks the modules or fails the search).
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
        callback.onSuccess(new LocationStatusHolder(LocationStatusHolder.Status2.SUCCESS));
    }

    @Override
    public void onFailure() {
        callback.onSuccess(new LocationStatusHolder(LocationStatusHolder.Status2.PERMISSION_DENIED));
    }
}
