package ixrarex.payment;

public final class ReloadTask implements Runnable {

    public final PrintPresenter presenter;

    public ReloadTask(PrintPresenter printPresenter) {
        this.presenter = printPresenter;
    }

    @Override
    public final void run() {
        // Only dismisses the progress dialog of the fragment the presenter's provider returns.
        PaymentFragment paymentFragment = this.presenter.activityProvider.get();
        paymentFragment.dismissProgressDialog();
    }
}
