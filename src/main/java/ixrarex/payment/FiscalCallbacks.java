package ixrarex.payment;

/**
 * The callback the fiscal print handlers are bound with. Like a printer driver it answers through
 * a PrintResultHandler: a finished command as the handler's PrintResponse, a failed one as an
 * error response with the failure's description, under the print operation the command makes.
 */
public class FiscalCallbacks implements Marker15 {

    public final PrintResultHandler dispatcher;

    public FiscalCallbacks(PrintResultHandler dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void onFiscalResult(FiscalException failure, FiscalOperationType printRequest) {
        dispatcher.onResult(new PrintResponse(AuthResult2.WITH_ERROR, failure.getMessage(), null,
                null, getState(printRequest)));
    }

    public OperationKind2 getState(FiscalOperationType printRequest) {
        switch (printRequest) {
            case Fiscal:
                return OperationKind2.FISCAL_TRANSACTION;
            case Correction:
                return OperationKind2.CORRECTION_CHECK;
            case Repeat:
                return OperationKind2.REPEAT_TRANSACTION;
            case RepeatLast:
                return OperationKind2.REPEAT_LAST_FISCAL;
            case XReport:
                return OperationKind2.X_REPORT;
            case ZReport:
                return OperationKind2.Z_REPORT;
            case Introduction:
                return OperationKind2.INTRODUCTION;
            case Payout:
                return OperationKind2.PAYOUT;
            default:
                return OperationKind2.UNKNOWN;
        }
    }
}
