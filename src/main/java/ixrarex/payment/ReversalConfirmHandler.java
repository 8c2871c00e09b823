package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

/**
 * The reversal button of the confirmation dialog: the cancelled flag is set before the dialog
 * closes, so its dismissal shows the processing dialog, and then the reversal starts.
 */
public final class ReversalConfirmHandler implements View.OnClickListener {
    public final ProcessingDialogListener holder;
    public final DialogPlus dialog;
    public final Runnable onConfirm;

    public ReversalConfirmHandler(ProcessingDialogListener holder, DialogPlus dialog, Runnable onConfirm) {
        this.holder = holder;
        this.dialog = dialog;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(View view) {
        holder.cancelled = true;
        dialog.dismiss();
        onConfirm.run();
    }
}
