/*
 * Runnable holding a controller, an activity and a fragment. run hands the fragment display to
 * activity.runOnUiThread, so it can be invoked from a background thread.
 */
package ixrarex.payment;

public final class UiThreadRunnable implements Runnable {
    public final CardTransactionFlowController2 owner;
    public final ActivityContext activity;
    public final BaseFragment callback;

    @Override
    public final void run() {
        // The step's screen replaces the activity's fragment container, on the UI thread.
        activity.runOnUiThread(() -> new FragmentNavigator().showFragment(activity, callback, null, false));
    }

    public UiThreadRunnable(CardTransactionFlowController2 owner, ActivityContext activity, BaseFragment callback) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }
}
