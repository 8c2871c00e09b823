package ixrarex.payment;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system Bluetooth settings, where a reader or printer is paired. The view may be null
 * (an information panel runs its action with none), so the application context is used then.
 */
public final class OpenSettingsAction implements View.OnClickListener {
    public static final OpenSettingsAction INSTANCE = new OpenSettingsAction();

    private OpenSettingsAction() {
    }

    @Override
    public void onClick(View view) {
        Context context = view != null ? view.getContext() : AppBase.instance;
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        // Started from outside an activity when the view is null.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
