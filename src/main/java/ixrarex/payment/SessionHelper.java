/*
 * Ends an external session held in the static activeSession. When back navigation is enabled and a
 * registered external-application handler reports disposed, the activity is finished with an error
 * result and its back stack cleared. In either of those cases the session is then released and
 * reinitialised with the home navigation action.
 */
package ixrarex.payment;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

public class SessionHelper {
    /**
     * finishExternalSession dereferences this without a null check, so it must be non-null there;
     * isSessionActive tests exactly that.
     */
    public static AppBase activeSession;

    public static void finishExternalSession() {
        // Nothing happens unless an activity holder exists and allows back navigation.
        if (activeSession.getActivityHolder() != null && activeSession.getActivityHolder().isBackNavigationEnabled()) {
            // The error result is sent only when an external-application handler is registered and
            // reports disposed.
            if (activeSession.featureRegistry.hasHandler(ActivityType.EXTERNAL_APPLICATION) && activeSession.featureRegistry.getExternalApplication().isDisposed()) {
                ResponseCode error = ResponseCode.UNKNOWN_SESSION;
                Activity activity = activeSession.getActivityHolder();
                Intent data = new Intent();
                data.putExtra("internalOperationResultTypeKeyApi", OperationResultType.ERROR);
                data.putExtra("externalResultCodeDataKeyApi", error);
                data.putExtra("externalTransactionDataKeyApi", (Serializable) null);
                // The ERROR result type in the extras carries the failure.
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                // Cleared after finish has been requested on the same activity holder.
                RxPlugins.clearBackStack(activeSession.getActivityHolder());
            }
            // Release and reinitialisation run whenever back navigation is enabled, whether or not
            // an error result was sent.
            activeSession.release();
            activeSession.initialize(HomeNavigationAction.INSTANCE);
        }
    }

    public static boolean isSessionActive() {
        return activeSession != null;
    }
}
