/*
 * Handles the result of a permission request. Success runs the supplied action; denial logs an
 * error and reports LIBRARY_ERROR_4 with no extra data through the owner's bridge.
 */
package ixrarex.payment;

public class PermissionCallback implements LifecycleCallbacks.PermissionResultCallback {
    public final ExternalAppBridge owner;

    public final Runnable onGranted;
    public PermissionCallback(ExternalAppBridge owner, Runnable onGranted) {
        this.owner = owner;
        this.onGranted = onGranted;
    }

    @Override
    public void onFailure() {
        Log2.error("Required permission was denied!");
        this.owner.bridge.sendError(ErrorCode.LIBRARY_ERROR_4, null);
    }

    @Override
    public void onSuccess() {
        this.onGranted.run();
    }
}
