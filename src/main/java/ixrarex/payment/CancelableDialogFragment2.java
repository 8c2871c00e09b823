package ixrarex.payment;

import android.app.Dialog;
import android.content.DialogInterface;

public class CancelableDialogFragment2 extends BaseDialogFragment {
    public Dialog dialog = null;
    public DialogInterface.OnCancelListener cancelListener = null;

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (cancelListener != null)
            cancelListener.onCancel(dialogInterface);
    }
}
