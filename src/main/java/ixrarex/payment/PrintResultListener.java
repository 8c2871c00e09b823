/*
 * Turns a fiscal-printer error into a localized message and sends it back through the presenter's
 * router as a TransactionsResponse. The response also carries the presenter's conversions of the
 * given short-report list and totals. The message is wrapped together with
 * ErrorCode.LIBRARY_ERROR_4 and the error's own code. The presenter's activity supplies the
 * resources, so it must be available when accept runs.
 */
package ixrarex.payment;

import android.content.res.Resources;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public final class PrintResultListener implements ChainableConsumer {
    public final List items;
    public final TransactionTotals callback;
    public final ShortReportPresenter owner;

    public PrintResultListener(ShortReportPresenter presenter, List latelyModifiedShortReports, TransactionTotals paymentResultListener) {
        this.owner = presenter;
        this.items = latelyModifiedShortReports;
        this.callback = paymentResultListener;
    }

    @Override
    public final void accept(Object o) {
        int stringResId;
        ShortReportPresenter presenter = owner;
        List list = this.items;
        TransactionTotals totals = this.callback;
        FiscalPrinterError2 errorType = (FiscalPrinterError2) o;
        Resources resources = presenter.activity.getResources();
        // A null error is mapped to -1. Ordinals 1, 5 and 6 get specific texts; ordinals 2, 3 and
        // 4 and every unlisted value, -1 included, use the unknown-printing-error text.
        switch (errorType == null ? -1 : errorType.ordinal()) {
            case 1:
                stringResId = R.string.printer_error_out_paper;
                break;
            case 2:
                stringResId = R.string.unknown_printing_error;
                break;
            case 3:
                stringResId = R.string.unknown_printing_error;
                break;
            case 4:
                stringResId = R.string.unknown_printing_error;
                break;
            case 5:
                stringResId = R.string.printer_error_no_such_doc_number;
                break;
            case 6:
                stringResId = R.string.printer_error_doc_not_found;
                break;
            default:
                stringResId = R.string.unknown_printing_error;
                break;
        }
        String errorMessage = resources.getString(stringResId);
        ((ExternalAppResultSender) presenter.router).sendResponse(
                new TransactionsResponse(
                        new ResultData2(
                                DialogUtils.createResultBuilder(
                                        ErrorCode.LIBRARY_ERROR_4,
                                        new ErrorResponse4(errorType.code, errorMessage)
                                )
                        ),
                        presenter.toItemList(list),
                        presenter.toPaymentSummary(totals)
                )
        );
    }
}
