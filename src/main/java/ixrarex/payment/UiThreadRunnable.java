package ixrarex.payment;

public final class UiThreadRunnable implements Runnable {
    public final CardTransactionFlowController2 owner;
    public final ActivityContext activity;
    public final BaseFragment callback;

    @Override
    public final void run() {
        activity.runOnUiThread(new FragmentShowTask(activity, callback));
    }

    public UiThreadRunnable(CardTransactionFlowController2 owner, ActivityContext activity, BaseFragment callback) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }
}
