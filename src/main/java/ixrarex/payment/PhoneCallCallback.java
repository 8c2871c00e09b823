/*
 * Handles the outcome of a permission request: on success it starts a call intent for the stored
 * number through the host, on failure it shows a short error toast.
 */
package ixrarex.payment;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ru.fenvavo.softpos.alfaru.R;

public class PhoneCallCallback implements LifecycleCallbacks.PermissionResultCallback {
    public final ActivityContext host;
    public final String phoneNumber;

    @Override
    public void onSuccess() {
        ActivityContext activity = this.host;
        String number = this.phoneNumber;
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Uri.parse takes the string as is, so phoneNumber must already include the tel: scheme
        // for ACTION_CALL to dial it.
        intent.setData(Uri.parse(number));
        activity.openActivity(intent);
    }

    public PhoneCallCallback(ActivityContext host, String phoneNumber) {
        this.host = host;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onFailure() {
        ScreenContext context = host;
        // The host doubles as the Context for both the toast and the string lookup.
        Toast.makeText(context, context.getResources().getString(R.string.error_permission), Toast.LENGTH_SHORT).show();
    }
}
