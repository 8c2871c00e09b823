package app.ixrarex.payment;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ixrarex.payment.ActivityContext;
import ixrarex.payment.LifecycleCallbacks;
import ixrarex.payment.PendingPermissionRequest;

/**
 * Asks the user for the permissions the host activity does not hold yet; the answer arrives in
 * ActivityContext.onRequestPermissionsResult.
 */
public final class PermissionRequester implements LifecycleCallbacks {

    /**
     * The request code ActivityContext.onRequestPermissionsResult answers to.
     */
    public static final int REQUEST_CODE = 107;

    public final ActivityContext host;

    public PermissionRequester(ActivityContext host) {
        this.host = host;
    }

    /**
     * With every permission already granted, callback succeeds at once and nothing is asked.
     */
    public void request(LifecycleCallbacks.PermissionResultCallback callback, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onSuccess();
            return;
        }
        String[] asked = missing.toArray(new String[0]);
        host.permissionCallback = new PendingPermissionRequest(asked, callback);
        ActivityCompat.requestPermissions(host, asked, REQUEST_CODE);
    }
}
