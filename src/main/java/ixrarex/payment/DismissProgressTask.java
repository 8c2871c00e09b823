package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;

/**
 * Closes the activity's progress dialog, if one is showing.
 */
public final class DismissProgressTask implements Runnable {
    public final ActivityContext activity;

    public DismissProgressTask(ActivityContext activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogPlus dialog = activity.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
