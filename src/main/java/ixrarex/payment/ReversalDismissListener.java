/*
 * On dismissal of the reversal success dialog, logs the close and clears the controller's
 * transaction information. It then navigates the host to a ReversalResultScreen built from the
 * controller's reversalInfo. The host's current progress dialog is read before
 * dismissProgressDialog and passed to navigate along with the screen.
 */
package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;

import java.util.Objects;

public final class ReversalDismissListener implements OnDismissListener {
    public final ReversalDialogs.ReversalSuccessDialog callback;

    @Override
    public final void onDismiss(DialogPlus dialogPlus) {
        ReversalDialogs controller = this.callback.owner;
        Objects.requireNonNull(controller);
        Log2.log("onSuccessfulReversalDialogClose");
        controller.clearTransactionInformation();
        ActivityContext host = controller.activity;
        // Read after clearTransactionInformation, which must leave reversalInfo set.
        ReversalInfo reversalInfo = controller.reversalInfo;
        Objects.requireNonNull(reversalInfo);
        ReversalResultScreen screen = new ReversalResultScreen(reversalInfo);
        DialogPlus activeDialog = host.progressDialog;
        host.dismissProgressDialog();
        host.navigate(screen, activeDialog);
    }

    public ReversalDismissListener(ReversalDialogs.ReversalSuccessDialog reversalSuccessDialog) {
        this.callback = reversalSuccessDialog;
    }
}
