package ixrarex.payment;

/**
 * Shows a slip printer's message on the UI thread (SlipPrinter.showMessage): the printer keeps
 * the kind of report, and the activity shows the message as the processing dialog's title over its
 * description (its default texts where the print tasks pass none).
 */
public final class ShowMessageRunnable implements Runnable {
    public final SlipPrinter printer;
    public final String message;
    public final String description;
    public final OperationKind2 kind;
    public final ActivityContext activity;

    public ShowMessageRunnable(SlipPrinter printer, String message, String description, OperationKind2 kind,
                               ActivityContext activity) {
        this.printer = printer;
        this.message = message;
        this.description = description;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        printer.operationKind = kind;
        activity.showProcessingDialog(message, description);
    }
}
