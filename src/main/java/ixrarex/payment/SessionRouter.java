package ixrarex.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ru.fenvavo.basempos.activation.ActivationActivity;
import ru.fenvavo.basempos.signin.SignInActivity;
import ru.fenvavo.basempos.transaction.OperationActivity;

/**
 * Where the app goes once its core has started (after the splash screen, the licence page, or a
 * session started again): the main screen once the core is signed in (ready); before that the
 * sign-in screen when a user was activated on this terminal (DeviceInfo.isConfigured), otherwise
 * the activation screen.
 */
public final class SessionRouter {

    private SessionRouter() {
    }

    /**
     * @param restarted         the session was started again from inside the app: the new screen
     *                          replaces the whole task, so back cannot return to the old screens
     * @param exitAppCompletely the user chose to leave: the app's screens are closed instead
     */
    public static void navigate(AppBase app, boolean restarted, boolean exitAppCompletely) {
        Activity current = app.getActivityHolder();
        if (exitAppCompletely) {
            if (current != null) {
                current.finishAffinity();
            }
            return;
        }
        Context from = current != null ? current : app;
        boolean activated = app.coreClient != null && app.coreClient.status.isReady();
        boolean signIn = !activated && app.getDeviceConfig().isConfigured();
        Intent intent = new Intent(from, activated ? OperationActivity.class
                : signIn ? SignInActivity.class : ActivationActivity.class);
        if (signIn) {
            // The user activated last (SessionDataSaver.storeActivatedUser) signs in again.
            intent.putExtra("LastActivateUser", new NameValuePair(
                AppCore.activatedUser.storage.get("lastActivatedUserDestination", null, String.class), null));
        }
        if (restarted) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        if (current != null && !restarted) {
            // The screen that handed over (the splash screen) is not kept under the new one.
            current.finish();
        }
    }
}
