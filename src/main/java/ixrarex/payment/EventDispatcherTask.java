package ixrarex.payment;

/**
 * The repeated task of the SDK start (AppBase.initialize schedules it every period seconds):
 * copies the current init state into cachedStatus, so isInitialized sees it.
 */
public final class EventDispatcherTask implements Runnable {

    public final SdkInitHolder holder;

    public EventDispatcherTask(SdkInitHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        SdkInitHolder holder = this.holder;
        holder.cachedStatus = holder.status;
        Log2.verbose("SDK init state: %s", holder.cachedStatus);
    }
}
