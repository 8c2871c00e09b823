package ixrarex.payment;

/**
 * A permission request the activity waits on: the permissions asked for, in the order asked, and
 * the callback that gets the answer.
 */
public final class PendingPermissionRequest implements LifecycleCallbacks.PermissionResultHandler {
    public final String[] permissions;
    public final LifecycleCallbacks.PermissionResultCallback callback;

    public PendingPermissionRequest(String[] permissions, LifecycleCallbacks.PermissionResultCallback callback) {
        this.permissions = permissions;
        this.callback = callback;
    }
}
