/*
 * Click handler that resets the session's core client, then closes the given dialog and then the
 * activity's progress dialog.
 */
package ixrarex.payment;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener6 implements View.OnClickListener {
    public final ActivityContext activity;
    public final Dialog dialog;

    public DismissClickListener6(ActivityContext activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ActivityContext activity = this.activity;
        Dialog dialog = this.dialog;
        // The reset comes first, so it has already happened even if a later dismiss call throws.
        activity.getSessionApp().coreClient.reset();
        dialog.dismiss();
        activity.dismissProgressDialog();
    }
}
