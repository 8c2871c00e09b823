/*
 * Click handler that closes a DialogPlus dialog, then asks the HtmlDialogLauncher to show the
 * stored key with a null second argument.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public final class DialogDismissListener implements View.OnClickListener {
    public final DialogPlus dialog;
    public final HtmlDialogLauncher callback;
    public final String key;

    public DialogDismissListener(DialogPlus dialog, HtmlDialogLauncher callback, String key) {
        this.dialog = dialog;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void onClick(View v) {
        DialogPlus dialog = this.dialog;
        HtmlDialogLauncher callback = this.callback;
        String key = this.key;
        // The current dialog is closed before show runs, so it is gone before the launcher acts on
        // the key.
        dialog.dismiss();
        callback.show(key, null);
    }
}
