package ixrarex.payment;

public final class PrintRegistrationTask implements Runnable {
    public final RegistrationPrinterPresenter presenter;
    public final RegistrationData data;

    public PrintRegistrationTask(RegistrationPrinterPresenter presenter, RegistrationData data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Resets the presenter state to UNKNOWN before the printer run starts, so it never begins
        // from a stale state.
        this.presenter.state = OperationKind2.UNKNOWN;
        this.presenter.execute(new PrinterStarter(this.presenter, this.data));
    }
}
