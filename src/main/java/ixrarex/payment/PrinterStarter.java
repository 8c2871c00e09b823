package ixrarex.payment;

public final class PrinterStarter implements Runnable {
    public final RegistrationPrinterPresenter printerTask;
    public final RegistrationData callback;

    public PrinterStarter(RegistrationPrinterPresenter printerTask, RegistrationData callback) {
        this.printerTask = printerTask;
        this.callback = callback;
    }

    @Override
    public final void run() {
        printerTask.activityProvider.get().dismissProgressDialog();
        SessionController2 printerSession = new SessionController2(
                printerTask.dataSource, new RegistrationPrinterPresenter.PrinterFragmentLauncher(printerTask.activityProvider, printerTask.activityProvider.get().getFragmentContainerId())
        );

        printerSession.statusCallback = new StatusRunnable(printerTask, callback);
        printerSession.session = callback;
        printerTask.dataSource.getPrinterManager().startRegistration(new PrinterRegistrationCallback(printerSession), PrinterRegistrationType.NEW_PRINTER);
    }
}
