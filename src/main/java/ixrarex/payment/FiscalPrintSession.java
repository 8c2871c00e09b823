package ixrarex.payment;

/**
 * The context the fiscal print handlers share. A handler that has learnt the cashbox state hands
 * the pending command over to the handler that should run it.
 */
public class FiscalPrintSession implements Marker16 {

    /** The handler that runs the session's command now. */
    public AbstractFiscalPrintHandler handler;

    /**
     * Makes handler the current one and runs on it the command of the given kind, with its
     * document; each kind goes to the method ReportDispatcher binds it from.
     */
    public void switchHandler(Marker15 callback, AbstractFiscalPrintHandler handler,
                              FiscalOperationType printRequest, SessionConfig2 document) {
        this.handler = handler;
        switch (printRequest) {
            case Fiscal:
                handler.onPaymentResult(callback, (FiscalReceiptRequest) document);
                break;
            case Correction:
                handler.onDocumentSent(callback, (CorrectionRequest) document);
                break;
            case Repeat:
                handler.onCashierResponse(callback, (ResultAdapter) document);
                break;
            case RepeatLast:
                handler.onShiftReport(callback, (RepeatLastRequest) document);
                break;
            case XReport:
                handler.onCancelResult(callback, (XReport) document);
                break;
            case ZReport:
                handler.onRefundResult(callback, (EmptyContent) document);
                break;
            case Introduction:
                handler.onVoidResult(callback, (TimestampedBase) document);
                break;
            case Payout:
                handler.onReprintResult(callback, (TimestampedBase) document);
                break;
        }
    }
}
