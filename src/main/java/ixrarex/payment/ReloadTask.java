package ixrarex.payment;

public final class ReloadTask implements Runnable {

    public final PrintPresenter presenter;

    public ReloadTask(PrintPresenter printPresenter) {
        this.presenter = printPresenter;
    }

    @Override
    public final void run() {
        // Only dismisses the progress dialog of the activity the presenter's supplier returns.
        ActivityContext activity = this.presenter.activitySupplier.get();
        activity.dismissProgressDialog();
    }
}
