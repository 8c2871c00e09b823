package ixrarex.payment;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Class for printing fiscal documents.
 */
public class PrintPresenter extends RegistrationPrinterPresenter {

    /** Print tasks waiting for Bluetooth (enqueue); clearing it drops the ones not yet run. */
    public final List<Runnable> queue = new ArrayList<>();

    /**
     * Hears a report run start (ReportClickListener): the print tasks still waiting from an earlier
     * run are dropped, so only the new report prints, as ReportPresenter clears the queue first; the
     * core is reset as the Z report's click resets it, so no finished run's listener gets the report.
     */
    public final StartListener callback = new StartListener() {
        @Override
        public void onStarted() {
            queue.clear();
            router.reset();
        }
    };

    /** Told when a run of this presenter starts. */
    public interface StartListener {
        void onStarted();
    }

    public PrintPresenter(NavigationRouter task, Supplier2<ActivityContext> mainActivity) {
        super(task, mainActivity);
    }

    /**
     * Runs the task once Bluetooth is on (requireBluetoothEnabled), unless the queue was cleared
     * while it waited.
     */
    public void enqueue(final Runnable task) {
        queue.add(task);
        requireBluetoothEnabled(new Runnable() {
            @Override
            public void run() {
                if (queue.remove(task)) {
                    task.run();
                }
            }
        });
    }

    /**
     * Print results go to ReportRunnable2.
     */
    public final PrinterContract createPrintTask() {
        SessionController2 task = new SessionController2(router, new RegistrationPrinterPresenter.PrinterFragmentLauncher(this.activitySupplier, this.activitySupplier.get().getFragmentContainerId()));
        task.callback = new ReportRunnable2(this);
        return new ReceiptCallback(this, task);
    }

    public void showPrintError(FiscalPrinterError2 fieldError2) {
        int messageId;
        Resources resources = this.activitySupplier.get().getBaseContext().getResources();

        if(fieldError2 != null){
            // The switch uses ordinal(), so it depends on the declaration order of
            // FiscalPrinterError2. Only ordinals 1, 5 and 6 have their own message. All others,
            // and null, show the unknown error.
            switch (fieldError2.ordinal()){
                case 1:
                    messageId = R.string.printer_error_out_paper;
                    break;

                case 5:
                    messageId = R.string.printer_error_no_such_doc_number;
                    break;

                case 6:
                    messageId = R.string.printer_error_doc_not_found;
                    break;

                default:
                    messageId = R.string.unknown_printing_error;
                    break;

            }
        }else{
            // default value
            messageId = R.string.unknown_printing_error;
        }
        // The result is always shown with RefreshRunnable as the follow-up action.
        handleOperation(this.activitySupplier.get(), operationKind, resources.getString(messageId), true, new RefreshRunnable(this));
    }


    /**
     * First shows the result with ReloadTask. Then, for the four report types, it opens a dialog
     * whose action dismisses the progress dialog. Any other type shows the result again with that
     * action.
     */
    public void printReport() {
        handleOperation(this.activitySupplier.get(), this.operationKind, null, true, new ReloadTask(this));
        // A bound method reference captures the activity returned by get() now. If get() returns
        // null, this line throws.
        final Runnable success = this.activitySupplier.get()::dismissProgressDialog;

        if (this.operationKind == OperationKind2.RECONCILIATION_FULL_REPORT)
            this.activitySupplier.get().showDialog(this.activitySupplier.get().getResources().getString(R.string.report_printer_title), this.activitySupplier.get().getResources().getString(R.string.full_report_check_success), true, success);

        else if (this.operationKind == OperationKind2.RECONCILIATION_SHORT_REPORT)
            this.activitySupplier.get().showDialog(this.activitySupplier.get().getResources().getString(R.string.report_printer_title), this.activitySupplier.get().getResources().getString(R.string.short_report_check_success), true, success);

        else if (this.operationKind == OperationKind2.REPEAT_LAST_FISCAL)
            this.activitySupplier.get().showDialog(this.activitySupplier.get().getResources().getString(R.string.transaction_printer_title), this.activitySupplier.get().getResources().getString(R.string.print_fiscal_check_success), true, success);

        else if (this.operationKind == OperationKind2.CORRECTION_CHECK)
            this.activitySupplier.get().showDialog(this.activitySupplier.get().getResources().getString(R.string.report_printer_title), this.activitySupplier.get().getResources().getString(R.string.correction_receipt_success), true, success);

        else
            handleOperation(this.activitySupplier.get(), this.operationKind, null, true, success);
    }
}
