package ixrarex.payment;

import app.ixrarex.payment.BackStack;

/**
 * A screen shown inside the operation activity's container: it moves on through the activity's
 * back stack and sets the activity's toolbar for itself.
 */
public abstract class OperationFragment extends BaseFragment {

    /** The operation activity's back stack; set once the view is created. */
    public BackStack navigator;

    /** The activity whose fragment container shows this screen. */
    public ActivityContext getContainerActivity() {
        return (ActivityContext) getActivity();
    }

    /** Sets the toolbar's title and actions for this screen. */
    public abstract void refreshToolbar(boolean isLocationLockAllowed);
}
