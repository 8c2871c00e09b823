/*
 * Builds the Android permission list for a set of connection types and requests it on each
 * subscribe call. The outcome is reported through a PermissionResultCallback that wraps the host
 * and the caller's result callback.
 */
package ixrarex.payment;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class PermissionRequester implements ValueEmitter {
    public final ResultHolder host;
    /**
     * A raw set whose elements must be ConnectionType values; anything else fails the cast in
     * subscribe.
     */
    public final Set permissions;
    public final LifecycleCallbacks lifecycleCallbacks;

    @Override
    public final void subscribe(ResultCallback2 resultCallback) {
        ResultHolder host = this.host;
        Set permissions = this.permissions;
        LifecycleCallbacks lifecycleCallbacks = this.lifecycleCallbacks;
        Objects.requireNonNull(host);
        // The HashSet drops duplicates, so two types that need the same permission ask for it
        // once; the resulting array order is unspecified.
        HashSet permissionSet = new HashSet();
        Iterator iterator = permissions.iterator();
        while (iterator.hasNext()) {
            // Permissions are mapped by ordinal: 0 gives BLUETOOTH, 1 RECORD_AUDIO and 2 NFC, so
            // reordering the ConnectionType constants changes which permission each type asks for.
            int ordinal = ((ConnectionType) iterator.next()).ordinal();
            String permission;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    permission = "android.permission.RECORD_AUDIO";
                } else if (ordinal == 2) {
                    permission = "android.permission.NFC";
                } else {
                    // other connection types add no permission
                    continue;
                }
            } else {
                permission = "android.permission.BLUETOOTH";
            }
            permissionSet.add(permission);
        }
        String[] permissionNames = (String[]) permissionSet.toArray(new String[0]);
        PermissionResultCallback callback = new PermissionResultCallback(host, resultCallback);
        // lifecycleCallbacks has to be the app.ixrarex.payment.PermissionRequester launcher. The
        // cast runs before the empty check, so a wrong type fails even when nothing is requested.
        app.ixrarex.payment.PermissionRequester launcher = (app.ixrarex.payment.PermissionRequester) lifecycleCallbacks;
        Objects.requireNonNull(launcher);
        // With nothing to ask for, onSuccess is called directly and the launcher is never used.
        if (permissionNames == null || permissionNames.length == 0) {
            callback.onSuccess();
        } else {
            launcher.request(callback, permissionNames);
        }
    }

    public PermissionRequester(ResultHolder host, Set permissions, LifecycleCallbacks lifecycleCallbacks) {
        this.host = host;
        this.permissions = permissions;
        this.lifecycleCallbacks = lifecycleCallbacks;
    }
}
