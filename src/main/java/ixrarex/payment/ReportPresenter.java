/*
 * Shows the outcome of the intermediate report and close-day flows on the activity taken from
 * viewRef. Failures and empty lists go through showDialog with a clear task that either dismisses
 * the progress dialog or runs an OwnerCleanupTask. A non-empty intermediate list opens a fragment
 * through the navigator, and other report types are queued for printing on reportRouter. A
 * non-empty close-day list may be printed, and its screen is always opened.
 */
package ixrarex.payment;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class ReportPresenter implements ReportContract {
    public final Supplier2<ActivityContext> viewRef;
    public final PrintPresenter reportRouter;
    public final FragmentNavigator navigator;

    public ReportPresenter(Supplier2<ActivityContext> viewRef, PrintPresenter reportRouter, FragmentNavigator navigator) {
        this.viewRef = viewRef;
        this.reportRouter = reportRouter;
        this.navigator = navigator;
    }

    @Override
    public void onFailure(ResponseCode errorCode, String errorMessage) {
        // The message is the caller's error text, a newline, then the localized session-ends
        // description.
        String fullMessage = Strings.builderWithTwo(errorMessage, "\n").append(viewRef.get().getString(R.string.close_oper_day_error_session_ends_description))
                .toString();
        showDialog(this.viewRef.get().getString(R.string.close_oper_day_error_dialog_title), fullMessage,
                new OwnerCleanupTask(this)
        );
    }

    @Override
    public void onTransactionResult(Notification2 error, ReportType reportType) {
        ActivityContext activity = viewRef.get();
        String message;
        // A network connection error replaces the server text with a localized message; any other
        // code shows error.message as received.
        if (((error.errorCode == ResponseCode.NETWORK_CONNECTION_ERROR)) != false) {
            message = activity.getString(R.string.error_network_connection);
        } else {
            message = error.message;
        }
        showDialog(activity.getString(R.string.close_oper_day_error_dialog_title), message,
                new OwnerCleanupTask(this)
        );
    }

    @Override
    public void onTransactionsReceived(List<DeviceState> report, ReportType reportType, TransactionTotals xTotals) {
        ActivityContext activity = viewRef.get();
        // A null list and an empty list are handled the same way. Here the clear task only
        // dismisses the progress dialog instead of running an OwnerCleanupTask.
        if (report == null || ((report.isEmpty()) ? 1 : 0) != 0) {
            Runnable clearTask = activity::dismissProgressDialog;
            String notifyMessage = activity.getString(R.string.x_report_empty_list_description);
            showDialog(viewRef.get().getString(R.string.close_oper_day_empty_list_title),
                    notifyMessage,
                    clearTask
            );
        } else {
            // Only ShowIntermediateReport opens a screen. Every other type is printed with the
            // receipt mapper flag set to false.
            if (reportType == ReportType.ShowIntermediateReport) {
                activity.dismissProgressDialog();
                ResultType3 resultType = viewRef.get().getSessionApp().getAppConfig().displayMode;
                final BackAwareFragment fragment = new BackAwareFragment();
                final Bundle arguments = new Bundle();
                // The list must really be an ArrayList, because the cast throws ClassCastException
                // otherwise.
                arguments.putSerializable("transactionsList", (ArrayList) report);
                arguments.putSerializable("totalResultType", resultType);
                arguments.putSerializable("totalResult", new ResultList(fragment, xTotals));
                fragment.setArguments(arguments);
                navigator.showFragment(activity, fragment, "intermediateReportFragmentTag", true);
            } else {

                final ErrorInfo2.Builder builder = new ErrorInfo2.Builder();
                builder.payoutData = new ReportReceiptMapper().map(report, false);
                ErrorInfo2 reportData = builder.build();
                final PrintPresenter printPresenter = reportRouter;
                final ReportType type = reportType;
                // Clearing the queue first drops any pending print tasks, so only this report is
                // queued.
                printPresenter.queue.clear();
                printPresenter.enqueue(new PrintReportTask(printPresenter, type, reportData));
            }
        }
    }
    @Override
    public void onReportReceived(List<DeviceState> report, List<HostResponse2> closeDayResponse, TransactionTotals zTotals) {
        ActivityContext activity = viewRef.get();
        if (report == null || ((report.isEmpty()))) {
            showDialog(this.viewRef.get().getString(R.string.close_oper_day_empty_list_title), activity.getString(R.string.close_oper_day_empty_list_description),
                    new OwnerCleanupTask(this)
            );
        } else {
            // Print the report when a printer is present on a known device
            ActivityContext current = this.viewRef.get();
            boolean canRenderReceipt = (current.getSessionApp().coreClient.status.readerOutput.session != null);
            if (canRenderReceipt && DeviceMatcher.isKnownDevice()) {
                final ErrorInfo2.Builder builder = new ErrorInfo2.Builder();
                // Close-day receipts are mapped with the flag set to true, unlike the false used
                // for other report types.
                builder.payoutData = new ReportReceiptMapper().map(report, true);
                final PrintPresenter printPresenter = reportRouter;
                ReportType reportKind = ReportType.CloseDay;
                ErrorInfo2 reportData = builder.build();
                printPresenter.queue.clear();
                printPresenter.enqueue(new PrintReportTask(printPresenter, reportKind, reportData));
            } else {
                // Without printing, the progress dialog is dismissed here; the close-day screen
                // below is opened in both cases.
                current.dismissProgressDialog();
            }
            ResultType3 resultType = viewRef.get().getSessionApp().getAppConfig().displayMode;
            CloseDayFragment fragment = new CloseDayFragment();
            Bundle arguments = new Bundle();
            // The close-day screen also receives the host close-day responses, under the same
            // ArrayList cast rule as the transaction list.
            arguments.putSerializable("closeDayResponse", (ArrayList) closeDayResponse);
            arguments.putSerializable("transactionsList", (ArrayList) report);
            arguments.putSerializable("totalResultType", resultType);
            arguments.putSerializable("totalResult", new ResultList(fragment, zTotals));
            fragment.setArguments(arguments);
            this.navigator.showFragment(activity, fragment, "closeDayFragmentTag", false);
        }
    }

    /**
     * Fetches the activity on each call and always passes false as the third dialog argument.
     */
    public final void showDialog(String title, String description, Runnable clearTask) {
        viewRef.get().showContinueDialog(title, description, false, clearTask);
    }
}
