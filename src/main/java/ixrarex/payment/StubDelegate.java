/*
 * Each print entry point of AisinoDelegate is overridden to call printed with a fixed operation
 * kind instead of passing the job on, so the result handler is answered on the calling thread
 * before the method returns. The controller still goes to the superclass, but none of these
 * overrides use it, and their data arguments are ignored.
 */
package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.AisinoPrinterController;

/**
 * PrinterFacade's printing delegate in mocked mode: each print job is answered at once as printed,
 * and nothing reaches the printer.
 */
public class StubDelegate extends AisinoDelegate {

    public StubDelegate(AisinoPrinterController controller) {
        super(controller);
    }

    /**
     * Every stub answer comes from here: a SUCCESSFUL result whose other fields are null, with
     * PrintDetails of two nulls, marked only by the kind given.
     */
    public void printed(PrintResultHandler request, OperationKind2 kind) {
        request.onResult(new PrintResponse(AuthResult2.SUCCESSFUL, null, new PrintDetails(null, null), null, kind));
    }

    @Override
    public void sendResponse(PrintResultHandler request) {
        printed(request, OperationKind2.X_REPORT);
    }

    @Override
    public void printLastDocument(PrintResultHandler request) {
        printed(request, OperationKind2.Z_REPORT);
    }

    @Override
    public void completePrinting(PrintResultHandler request) {
        printed(request, OperationKind2.GET_STATUS);
    }

    @Override
    public void printFiscal(PrintResultHandler request, CorrectionData operation) {
        printed(request, OperationKind2.CORRECTION_CHECK);
    }

    @Override
    public void printFiscalDocument(PrintResultHandler request, TransactionModel data, TransactionInfo info) {
        printed(request, OperationKind2.REPEAT_TRANSACTION);
    }

    @Override
    public void printXReport(PrintResultHandler request, ValueHolder6 data) {
        printed(request, OperationKind2.PAYOUT);
    }

    @Override
    public void printTicket(PrintResultHandler request, TransactionRecord data) {
        printed(request, OperationKind2.FISCAL_TRANSACTION);
    }

    @Override
    public void printCheckTotals(PrintResultHandler request, CheckTotalsData data) {
        printed(request, OperationKind2.INTRODUCTION);
    }

    @Override
    public void onErrorResetInformation(PrintResultHandler request, PrinterTransactionParser parser) {
        // The error-reset path reports success too, with kind UNKNOWN.
        printed(request, OperationKind2.UNKNOWN);
    }
}
