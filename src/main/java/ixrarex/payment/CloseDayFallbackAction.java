package ixrarex.payment;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Runs when the close-day report receipt could not be printed: the calling app gets the printer's
 * error (library error 4 with its code and text) together with the report, as the intermediate
 * report's PrintResultListener answers.
 */
public final class CloseDayFallbackAction implements ChainableConsumer<FiscalPrinterError2> {
    public final ExternalAppPresenter presenter;
    public final List<DeviceState> items;
    public final List<HostResponse2> cards;

    public CloseDayFallbackAction(ExternalAppPresenter presenter, List<DeviceState> items, List<HostResponse2> cards) {
        this.presenter = presenter;
        this.items = items;
        this.cards = cards;
    }

    @Override
    public void accept(FiscalPrinterError2 error) {
        // A failure without a printer error (ReceiptCallback.onNotification) is the unknown one.
        FiscalPrinterError2 shown = error == null ? FiscalPrinterError2.UNKNOWN : error;
        int message = shown == FiscalPrinterError2.OUT_OF_PAPER ? R.string.printer_error_out_paper
                : shown == FiscalPrinterError2.FISCAL_DOCUMENT_NUMBER_DOES_NOT_EXIST ? R.string.printer_error_no_such_doc_number
                : shown == FiscalPrinterError2.FISCAL_DOCUMENT_DOES_NOT_EXIST ? R.string.printer_error_doc_not_found
                : R.string.unknown_printing_error;
        ResultData2 result = DialogUtils.buildResult(ErrorCode.LIBRARY_ERROR_4,
                new ErrorResponse4(shown.code, presenter.activity.getResources().getString(message)));
        ((ExternalAppResultSender) presenter.router).sendResponse(
                new CloseDayReport(result, presenter.toItemList(items), presenter.toCardList(cards)));
    }
}
