/*
 * Resets an activity's dialog bookkeeping when a DialogPlus dialog closes: it logs the dialog,
 * then clears progressDialog and sets dialogShowing to false.
 */
package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;

public final class DialogDismissListener3 implements OnDismissListener {

    public final ActivityContext activity;

    public DialogDismissListener3(ActivityContext hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final void onDismiss(DialogPlus dialogPlus) {
        ActivityContext hostActivity = this.activity;
        // Logged before the reset, so the message still names the dialog being dismissed.
        Log2.debug("dialog dismiss: current dialog (%s) dismiss, activity: %s", hostActivity.progressDialog, hostActivity);
        hostActivity.progressDialog = null;
        hostActivity.dialogShowing = false;
    }
}
