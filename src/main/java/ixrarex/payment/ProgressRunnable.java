package ixrarex.payment;

/**
 * Shows a request's repeat count ("n/5") on the presenter's activity.
 */
public final class ProgressRunnable implements Runnable {
    public final ErrorPresenter holder;
    public final int count;

    public ProgressRunnable(ErrorPresenter holder, int count) {
        this.holder = holder;
        this.count = count;
    }

    @Override
    public void run() {
        holder.activity.showRepeatDialog(count);
    }
}
