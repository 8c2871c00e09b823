/*
 * When the dialog is dismissed, clears the screen's pending dialog and then runs an optional
 * follow-up action.
 */
package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;

public final class DismissCallback2 implements OnDismissListener {

    public final ActivityContext screen;

    public final Runnable onDismissAction;

    @Override
    public final void onDismiss(DialogPlus dialogPlus){
        ActivityContext screen = this.screen;
        Runnable onDismissAction = this.onDismissAction;
        // This runs first, so the follow-up action always sees the screen after
        // dismissPendingDialog.
        screen.dismissPendingDialog();
        // The action may be null; in that case only the screen call happens.
        if (onDismissAction != null) {
            onDismissAction.run();
        }
    }

    public DismissCallback2(ActivityContext screen, Runnable onDismissAction) {
        this.screen = screen;
        this.onDismissAction = onDismissAction;
    }
}
