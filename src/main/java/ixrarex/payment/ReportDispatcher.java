/*
 * Fiscal print handler that ignores the nine step callbacks and acts on fiscal status, document
 * results and failures. On fiscal status it hands the session to a next handler. That handler is
 * an operation-response handler when the printer config has no fiscal printer, otherwise a
 * document processor. Each document callback binds its result under a fixed operation type. A
 * failure is reported as an unknown printer error carrying the throwable's message.
 */
package ixrarex.payment;

public class ReportDispatcher extends AbstractFiscalPrintHandler {

    public ReportDispatcher(FiscalPrintSession context) {
        super(context);
    }

    /**
     * Steps one to nine are no-ops in this handler.
     */
    @Override
    public void onStep1(CashboxResponse data) {
    }

    @Override
    public void onStep2(CashboxResponse data) {
    }

    @Override
    public void onStep3(CashboxResponse data) {
    }

    @Override
    public void onStep4(CashboxResponse data) {
    }

    @Override
    public void onStep5(CashboxResponse data) {
    }

    @Override
    public void onStep6(CashboxResponse data) {
    }

    @Override
    public void onStep7(CashboxResponse data) {
    }

    @Override
    public void onStep8(CashboxResponse data) {
    }

    @Override
    public void onStep9(CashboxResponse data) {
    }

    @Override
    public void onFiscalStatus(CashboxResponse data) {
        // The next handler is built first. switchHandler then receives it along with the current
        // callback, print request and listener, so the same print request carries on under the new
        // handler.
        AbstractFiscalPrintHandler handler;
        // A null fiscalPrinter picks the operation-response path; any non-null value picks the
        // document processor.
        if (printerHelper.config().fiscalPrinter() == null) {
            // This branch casts context to FiscalPrintSession, while the document processor is
            // given context without a cast.
            handler = new OperationResponseHandler((FiscalPrintSession) context);
        } else {
            handler = new FiscalDocumentProcessor(context);
        }
        ((FiscalPrintSession) context).switchHandler(callback, handler, printRequest, listener);
    }

    @Override
    public void onDocumentSent(Marker15 callback, CorrectionRequest documentResult) {
        // Each result is bound under the type of its document argument, not the method name. For
        // example, onCancelResult binds an XReport, and onVoidResult and onReprintResult both take
        // a TimestampedBase but bind Introduction and Payout.
        bind(callback, FiscalOperationType.Correction, documentResult);
    }

    /**
     * Receipt requests bind as Fiscal, cashier responses as Repeat and report results as
     * RepeatLast.
     */
    @Override
    public void onPaymentResult(Marker15 callback, FiscalReceiptRequest paymentResult) {
        bind(callback, FiscalOperationType.Fiscal, paymentResult);
    }

    @Override
    public void onCashierResponse(Marker15 callback, ResultAdapter cashierResponse) {
        bind(callback, FiscalOperationType.Repeat, cashierResponse);
    }

    @Override
    public void onShiftReport(Marker15 callback, RepeatLastRequest reportResult) {
        bind(callback, FiscalOperationType.RepeatLast, reportResult);
    }

    @Override
    public void onCancelResult(Marker15 callback, XReport documentResult) {
        bind(callback, FiscalOperationType.XReport, documentResult);
    }

    /**
     * An EmptyContent result binds as ZReport.
     */
    @Override
    public void onRefundResult(Marker15 callback, EmptyContent documentResult) {
        bind(callback, FiscalOperationType.ZReport, documentResult);
    }

    @Override
    public void onVoidResult(Marker15 callback, TimestampedBase documentResult) {
        bind(callback, FiscalOperationType.Introduction, documentResult);
    }

    @Override
    public void onReprintResult(Marker15 callback, TimestampedBase documentResult) {
        bind(callback, FiscalOperationType.Payout, documentResult);
    }

    /**
     * getMessage returns null for a throwable built without a message, and that null is passed on
     * as the error text.
     */
    @Override
    public void onFailure(Throwable throwable) {
       reportError(throwable.getMessage(), FiscalPrinterError.UNKNOWN);
    }
}
