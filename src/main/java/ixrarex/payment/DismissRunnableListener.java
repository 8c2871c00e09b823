package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

/**
 * Closes the dialog, then runs the action when there is one.
 */
public final class DismissRunnableListener implements View.OnClickListener {
    public final Runnable action;
    public final DialogPlus dialog;

    public DismissRunnableListener(Runnable action, DialogPlus dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        if (action != null) {
            action.run();
        }
    }
}
