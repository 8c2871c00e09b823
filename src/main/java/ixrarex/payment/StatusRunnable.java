package ixrarex.payment;

/**
 * The registration session's callback: run from the no-paired-printer dialog, it starts the
 * printer registration again for the same registration data.
 */
public final class StatusRunnable implements Runnable {
    public final RegistrationPrinterPresenter presenter;
    public final RegistrationData registration;

    public StatusRunnable(RegistrationPrinterPresenter presenter, RegistrationData registration) {
        this.presenter = presenter;
        this.registration = registration;
    }

    @Override
    public final void run() {
        presenter.printRegistration(registration);
    }
}
