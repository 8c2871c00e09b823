/*
 * Logs the failed-reversal dialog close and calls showLockDialog(false) on the dialogs; a null
 * dialogs object throws before logging.
 */
package ixrarex.payment;

import java.util.Objects;

public final class ReversalDialogCloser implements Runnable {
    public final ReversalDialogs dialog;

    public ReversalDialogCloser(ReversalDialogs reversalDialogs) {
        this.dialog = reversalDialogs;
    }

    @Override
    public final void run() {
        ReversalDialogs reversalDialogs = this.dialog;
        Objects.requireNonNull(reversalDialogs);
        Log2.log("onFailedReversalDialogClose");
        reversalDialogs.showLockDialog(false);
    }
}
