/*
 * Click handler on a DialogPlus. For an unknown session it ends the external session. Otherwise it
 * navigates back, closes the dialog and clears the host's controller.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final FlowContext host;
    public final DialogPlus dialog;

    public CancelDialogClickListener(FlowContext host, DialogPlus dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FlowContext host = this.host;
        DialogPlus dialog = this.dialog;
        // On the session branch the dialog is neither dismissed nor the controller cleared.
        if (host.source == ResponseCode.UNKNOWN_SESSION) {
            SessionHelper.finishExternalSession();
        } else {
            host.state.router.goBack();
            dialog.dismiss();
            host.controller = null;
        }
    }
}
