package ixrarex.payment;

public final class ActivityUiRunnable implements Runnable {
    public final ActionHost host;

    @Override
    public final void run() {
        ActionHost host = this.host;
        // May run on any thread, because the ActionUiRunnable itself is posted to the host activity's UI
        // thread.
        host.activity.runOnUiThread(new ActionUiRunnable(host));
    }

    public ActivityUiRunnable(ActionHost host) {
        this.host = host;
    }
}
