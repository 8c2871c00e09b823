package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;

import java.util.Objects;

public final class ReversalDismissListener implements OnDismissListener {
    public final ReversalController.ReversalSuccessDialog callback;

    @Override
    public final void onDismiss(DialogPlus dialogPlus) {
        ReversalController controller = this.callback.this$0;
        // The controller and reversalInfo must be non-null, or this throws before any navigation.
        Objects.requireNonNull(controller);
        EventLogger.log("onSuccessfulReversalDialogClose");
        controller.resetState();
        ActivityContext host = controller.host;
        // Read after resetState, so resetState must leave reversalInfo set.
        ReversalInfo reversalInfo = controller.reversalInfo;
        Objects.requireNonNull(reversalInfo);
        ReversalResultScreen screen = new ReversalResultScreen(reversalInfo);
        // Captured before closing so the closed dialog can still be passed to navigate.
        DialogPlus activeDialog = host.activeDialog;
        host.closeActiveDialog();
        host.navigate(screen, activeDialog);
    }

    public ReversalDismissListener(ReversalController.ReversalSuccessDialog reversalSuccessDialog) {
        this.callback = reversalSuccessDialog;
    }
}
