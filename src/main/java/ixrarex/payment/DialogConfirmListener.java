/*
 * Hands the captured DialogPlus to a Consumer2 whenever the listening view is clicked.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public final class DialogConfirmListener implements View.OnClickListener {
    public final Consumer2 callback;
    public final DialogPlus dialog;

    public DialogConfirmListener(Consumer2 callback, DialogPlus dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The consumer receives the dialog, never the clicked view.
        callback.accept(dialog);
    }
}
