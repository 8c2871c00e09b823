/*
 * Passes the results of a report operation to a TransactionCallback5 printer and tags each with
 * the ReportType. Transaction lists go through a DefaultListConverter before they are passed on. A
 * completion is first checked by an ExternalErrorChecker. The wrong-API, interim and repeat events
 * do nothing.
 */
package ixrarex.payment;

import java.util.List;

public class PaymentResultObserver implements PaymentEvent2<Notification2> {

    public final TransactionCallback5 printer;
    public final ReportType operation;
    public final ExternalErrorChecker checker;
    public final ListFilter converter;

    public PaymentResultObserver(TransactionCallback5 printer, ReportType operation, ExternalErrorChecker checker) {
        this.printer = printer;
        this.checker = checker;
        this.operation = operation;
        // The converter is always a DefaultListConverter; callers cannot supply a different one.
        this.converter = new DefaultListConverter();
    }

    @Override
    public void onWrongApiCalled() {

    }

    @Override
    public void onInterimEvent() {

    }

    @Override
    public void onRepeat(int retryPrintMode) {
    }

    /**
     * A null notification is reported as an error result. A notification the checker has already
     * handled is not passed on.
     */
    @Override
    public void onCompleted(Notification2 notification) {
        // A successful notification is reported through onTransactionsReceived with no list and no
        // totals. A notification with any other result goes to onTransactionResult, along with the
        // notification itself.
        if (notification == null)
            printer.onTransactionResult(null, operation);
        else if (!checker.check(notification))
            if (notification.result == AuthResult2.SUCCESSFUL)
                printer.onTransactionsReceived(null, operation, null);
            else
                printer.onTransactionResult(notification, operation);
    }

    @Override
    public void onTransactionsReceived(List<DeviceState> transaction, TransactionTotals totals) {
        // Converts the transaction list and passes the totals along.
        printer.onTransactionsReceived(converter.applyFilter(transaction), operation, totals);
    }
}
