/*
 * Dismisses the DialogPlus passed in at construction whenever the view this listener is attached
 * to is clicked.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

/**
 * Handle click event and dismiss dialog
 */

public final class DialogDismissClickListener3 implements View.OnClickListener {
    public final DialogPlus dialog;

    public DialogDismissClickListener3(DialogPlus dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
