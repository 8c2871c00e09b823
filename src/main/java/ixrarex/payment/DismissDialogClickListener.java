/*
 * Click handler for a DialogPlus dialog that acts on the response it was built with: an
 * UNKNOWN_SESSION error code ends the external session, and any other code just dismisses the
 * dialog.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Notification2 response;

    public final DialogPlus dialog;

    @Override
    public final void onClick(View v) {
        Notification2 response = this.response;
        DialogPlus dialog = this.dialog;
        final ResponseCode responseCode = response.errorCode;
        // On UNKNOWN_SESSION the dialog is not dismissed here; finishing the session is the whole
        // response.
        if (responseCode == ResponseCode.UNKNOWN_SESSION) {
            SessionHelper.finishExternalSession();
        } else {
            dialog.dismiss();
        }
    }

    public DismissDialogClickListener(Notification2 response, DialogPlus dialog) {
        this.response = response;
        this.dialog = dialog;
    }
}
