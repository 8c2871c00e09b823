package ixrarex.payment;

/**
 * Fails a reader search whose checks did not pass: denied permissions as a SecurityException,
 * anything else with the failed status and the module it concerns.
 */
public final class LoadErrorTask implements ValueEmitter {
    public final LocationStatusHolder status;

    public LoadErrorTask(LocationStatusHolder status) {
        this.status = status;
    }

    @Override
    public void subscribe(ResultCallback2 callback) {
        if (status.status == LocationStatusHolder.Status2.PERMISSION_DENIED) {
            callback.onError(new SecurityException("Required permission was denied"));
        } else {
            callback.onError(new IllegalStateException("Reader module " + status.resolution + ": " + status.status));
        }
    }
}
