/*
 * Dialog dismiss listener that first clears the presenter's pending dialog and then runs an
 * optional follow-up action. When the action is null, only the pending-dialog cleanup happens.
 */
package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;

public final class DismissCallback implements OnDismissListener
{
    public final ActivityContext presenter;
    public final Runnable action;

    @Override
    public final void onDismiss(final DialogPlus dialog)
    {
        ActivityContext chosenPresenter = presenter;
        Runnable chosenAction = action;
        chosenPresenter.dismissPendingDialog();
        if (chosenAction != null) {
            chosenAction.run();
        }
    }

    public DismissCallback(ActivityContext presenter, Runnable action) {
        this.presenter = presenter;
        this.action = action;
    }
}
