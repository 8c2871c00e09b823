package ixrarex.payment;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog whose button was clicked.
 */
public final class CloseDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
