package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

/**
 * The finish button of the successful reversal dialog: it closes the dialog, whose dismiss
 * listener then moves on.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final DialogPlus dialog;

    public FinishClickListener(DialogPlus dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
