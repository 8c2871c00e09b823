package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

/**
 * A dialog button that closes the dialog and then runs its action, if it has one.
 */
public final class DismissingClickListener implements View.OnClickListener {
    public final Runnable action;
    public final DialogPlus dialog;

    public DismissingClickListener(Runnable action, DialogPlus dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (action != null) {
            action.run();
        }
    }
}
