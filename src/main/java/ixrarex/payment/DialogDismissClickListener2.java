/*
 * Click listener that closes the given dialog and then runs the callback's confirmAction.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public final class DialogDismissClickListener2 implements View.OnClickListener {
	
	public final ActionDialog callback;
    public final DialogPlus dialog;

	public DialogDismissClickListener2(ActionDialog callback, DialogPlus dialog) {
		this.callback = callback;
        this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
        ActionDialog callback = DialogDismissClickListener2.this.callback;
        DialogPlus dialog = DialogDismissClickListener2.this.dialog;
        // The dialog is dismissed first, so confirmAction runs with the dialog already closing. A
        // null confirmAction throws only after the dialog has been dismissed.
        dialog.dismiss();
        callback.confirmAction.run();
	}
}
