/*
 * Click handler that dismisses the Dialog it was built with, whichever view was clicked.
 */
package ixrarex.payment;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener7 implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener7(Dialog d) {
        this.dialog = d;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
