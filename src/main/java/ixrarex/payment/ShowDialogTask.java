/*
 * Shows a DialogPlus on the host, one dialog at a time. If the host's current dialog is showing, a
 * DialogDismissListener6 built from the host and the new dialog is put into the current dialog,
 * which is then dismissed. Otherwise the new dialog becomes the host's current dialog and is shown
 * at once.
 */
package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;

import java.lang.reflect.Field;

public final class ShowDialogTask implements Runnable {

    public final ActivityContext host;
    public final DialogPlus dialog;

    public ShowDialogTask(ActivityContext host, DialogPlus dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (host.progressDialog != null && host.progressDialog.isShowing()) {
            Log2.debug("dialog show: current dialog showing, %s, activity: %s", host.progressDialog, host);
            DialogPlus current = host.progressDialog;
            DialogDismissListener6 dismissListener = new DialogDismissListener6(host, dialog);
            // replace the dismiss listener of the showing dialog via reflection before dismissing it
            try {
                // The listener is written into the dialog's private onDismissListener field by
                // reflection; if that fails, the error is logged and the dialog is still
                // dismissed.
                Field declaredField = current.getClass().getDeclaredField("onDismissListener");
                declaredField.setAccessible(true);
                declaredField.set(current, dismissListener);
            } catch (Exception e) {
                Log2.error(e);
            }
            host.progressDialog.dismiss();
            Log2.debug("dialog show: current dialog dismiss method was called, %s, activity: %s", host.progressDialog, host);
        } else {
            Log2.debug("dialog show: simple show, dialogPlus: %s, activity: %s", dialog, host);
            // Recorded before show, so the next task finds it as the host's current dialog.
            host.progressDialog = dialog;
            dialog.show();
        }
    }

}
