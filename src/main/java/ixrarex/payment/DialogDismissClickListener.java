/*
 * Click handler that closes a DialogPlus dialog and then runs a given action.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final DialogPlus dialog;
    public final Runnable action;

    public DialogDismissClickListener(DialogPlus dialogPlus, Runnable runnable) {
        this.dialog = dialogPlus;
        this.action = runnable;
    }

    @Override
    public final void onClick(View v) {
        DialogPlus dialog = this.dialog;
        Runnable action = this.action;
        // Dismissal comes first, so the action always runs with the dialog already closed.
        dialog.dismiss();
        action.run();
    }
}
