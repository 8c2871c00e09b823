/*
 * Click handler on a DialogPlus. An unknown session ends the external session. Otherwise the
 * router is reset and either the dialog is dismissed, possibly restarting the flow, or the
 * activity is finished.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public final class ExitClickListener implements View.OnClickListener {
    public final RefundController owner;
    public final boolean dismissOnly;
    public final DialogPlus dialog;

    public ExitClickListener(RefundController owner, boolean dismissOnly, DialogPlus dialog) {
        this.owner = owner;
        this.dismissOnly = dismissOnly;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RefundController controller = this.owner;
        boolean dismissOnly = this.dismissOnly;
        DialogPlus dialog = this.dialog;
        if (controller.status == ResponseCode.UNKNOWN_SESSION) {
            SessionHelper.finishExternalSession();
        } else {
            controller.presenter.router.reset();
            // Only a cancelable controller with dismissOnly false keeps the activity open. With
            // status UNKNOWN the reader output is cleared before the flow runs again, so the retry
            // starts from empty output.
            if (controller.cancelable && !dismissOnly) {
                dialog.dismiss();
                if (controller.status == ResponseCode.UNKNOWN) {
                    controller.activity.getAppContext().readerOutput.clear();
                    // Throws ClassCastException if flow is not a RefundController2.
                    RefundController2 c2 = (RefundController2) controller.flow;
                    c2.execute();
                }
            } else {
                controller.activity.finish();
            }
            controller.activity = null;
        }
    }
}
