package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;

public final class DismissCallback implements OnDismissListener
{
    public final HostActivity presenter;
    public final Runnable action;

    @Override
    public final void onDismiss(final DialogPlus dialog)
    {
        HostActivity chosenPresenter = presenter;
        Runnable chosenAction = action;
        // Clears the pending dialog first, then runs the optional action. A null action is
        // skipped.
        chosenPresenter.dismissPendingDialog();
        if (chosenAction != null) {
            chosenAction.run();
        }
    }

    public DismissCallback(HostActivity presenter, Runnable action) {
        this.presenter = presenter;
        this.action = action;
    }
}
