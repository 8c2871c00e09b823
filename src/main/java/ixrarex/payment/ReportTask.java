package ixrarex.payment;

/**
 * Runs one printer report once Bluetooth is ready (SlipPrinter.requireBluetoothEnabled): the
 * report's progress message is shown first, then the action that hands it to the fiscal module.
 */
public final class ReportTask implements Runnable {

    public final SlipPrinter printer;
    public final OperationKind2 kind;
    public final Runnable action;

    public ReportTask(SlipPrinter printer, OperationKind2 kind, Runnable action) {
        this.printer = printer;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        printer.showMessage(printer.getActivity(), kind, null, null);
        action.run();
    }
}
