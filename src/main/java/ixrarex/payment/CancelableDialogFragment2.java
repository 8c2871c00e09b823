/*
 * Dialog fragment that passes its cancel event to a listener assigned after construction.
 */
package ixrarex.payment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

public class CancelableDialogFragment2 extends DialogFragment {
    public Dialog dialog = null;
    public DialogInterface.OnCancelListener cancelListener = null;

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The listener is optional; without one, a cancel is ignored here.
        if (cancelListener != null)
            cancelListener.onCancel(dialogInterface);
    }
}
