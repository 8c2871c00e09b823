/*
 * ProcessingDialogListener whose ready hook binds a non-null ResultEditor to the dismiss binder
 * and skips a null one; its constructor passes activity before editor to the parent, and onDismiss
 * just defers to the parent.
 */
package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;

public class ResultDialog extends ProcessingDialogListener {

    @Override
    public void onDialogReady(ResultEditor editor, DialogDismissBinder finishLatch) {
        if (editor != null) {
            editor.bind(finishLatch);
        }
    }

    public ResultDialog(PaymentMethod paymentMethod, ResultEditor editor, ActivityContext activity, Runnable onDismiss, PrintErrorType printError) {
        super(paymentMethod, activity, editor, onDismiss, printError);
    }

    @Override
    public void onDismiss(DialogPlus dialog) {
        super.onDismiss(dialog);
    }
}
