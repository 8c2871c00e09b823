package ixrarex.payment;

import java.util.List;

/**
 * Turns printer discovery results into dialogs or session calls on the host. The status, start,
 * stop, fiscal, cancel, event and notification callbacks do nothing.
 */
public class PrinterRegistrationCallback implements PrinterContract<Notification2, TaskResult<? extends PaymentRequest, ? extends ResultPayload>> {
    public final Marker14 host;

    public PrinterRegistrationCallback(final Marker14 host) {
        this.host = host;
    }

    @Override
    public void onNoPairedPrinter() {
        // The host must be a SessionController2, or this cast throws ClassCastException.
        final SessionController2 host = (SessionController2) this.host;
        host.options.show(DialogUtils.createCardOperationHandler(PrinterStatusCode.NO_PAIRED_PRINTER_FOUND, new PrinterOptions.Builder().build(), new CallbackRelay(host)));
    }

    @Override
    public void onPrinterConnected() {
        final SessionController2 host = (SessionController2) this.host;
        final PrinterRouter.PrinterFragmentLauncher options = host.options;
        final BaseFragment fragment = options.activityProvider.get().fragmentManager().findFragment(options.requestCode);
        // Pops the back stack only when the fragment under requestCode is the registration screen,
        // so any other screen stays put.
        if (fragment != null && "RegistrationPrinterFragment".equals(fragment.tag)) {
            options.activityProvider.get().fragmentManager().popBackStack();
        }
        // A null name means the printer connected but none was selected. Without a session,
        // neither outcome is reported.
        final String printerName = host.dataSource.getPrinterInfo().getName();
        final RegistrationData session = host.session;
        if (session != null) {
            if (printerName != null) {
                session.onPrinterSelected(printerName);
            }
            else {
                session.onPrinterNotSelected();
            }
        }
    }

    @Override
    public void onStatusCode(final int n) {
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onFiscalStatus(FiscalStatus status) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onPrintersFound(final List list) {
        final SessionController2 host = (SessionController2) this.host;
        final PrinterOptions.Builder builder = new PrinterOptions.Builder();
        // The found printers become the dialog's list. RefreshListener handles its result, where
        // the no-printer dialog uses CallbackRelay.
        builder.items = list;
        host.options.show(DialogUtils.createCardOperationHandler(PrinterStatusCode.SHOW_CARD_PRINTERS_LIST, builder.build(), new RefreshListener(host)));
    }

    @Override
    public void onPrinterEvent(final TaskResult<? extends PaymentRequest, ? extends ResultPayload> printerEvent) {
    }

    @Override
    public void onNotification(Notification2 e) {

    }

}
