package ixrarex.payment;

import android.view.View;

/**
 * The lock dialog's "complete" button, offered after repeated failed reversals: the user gives up
 * the reversal, the stored transaction is dropped and the lock dialog (the activity's current
 * dialog) closes.
 */
public final class ManualCompleteListener implements View.OnClickListener {
    public final ReversalDialogs dialogs;

    public ManualCompleteListener(ReversalDialogs dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public final void onClick(View view) {
        Log2.log("onManualReversalComplete");
        dialogs.clearTransactionInformation();
        dialogs.activity.dismissProgressDialog();
    }
}
