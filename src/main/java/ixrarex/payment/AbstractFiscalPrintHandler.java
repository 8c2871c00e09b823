/*
 * Turns cashbox responses into print results and errors for a bound callback. bind stores the
 * callback, the operation and the listener, then asks the shared RemoteApiClient for the cashbox
 * status, handing the result to a FiscalResultObserver and failures to onFailure.
 * reportPrintComplete picks a mapper by fiscal document type and sends a COMPLETE_PRINTING
 * PrintResponse through the callback's dispatcher. reportFiscalResult and reportError instead send
 * a FiscalException to onFiscalResult. Subclasses supply the per-operation result handlers, and
 * the report methods cast callback to FiscalCallbacks, so bind must run first with such an object.
 */
package ixrarex.payment;

import java.util.List;

import ru.fenvavo.aisinoprinterlib.dto.InformationCheckData;

public abstract class AbstractFiscalPrintHandler implements TransactionListener4 {

    public Marker16 context;
    public RemoteApiClient manager;
    /**
     * Set by bind; reportError skips its work while this is null, but the other report methods use
     * it without a check.
     */
    public Marker15 callback;
    public FiscalRegisterInfo printerHelper;
    public FiscalOperationType printRequest;
    public SessionConfig2 listener;

    /**
     * The client is created on first use and reused afterwards, so every handler works through the
     * same manager instance.
     */
    public AbstractFiscalPrintHandler(Marker16 context) {
        this.context = context;

        if (RemoteApiClient.instance == null)
            RemoteApiClient.instance = new RemoteApiClient();

        manager = RemoteApiClient.instance;
    }

    public abstract void onReprintResult(Marker15 session, TimestampedBase result);

    public abstract void onShiftReport(Marker15 session, RepeatLastRequest result);

    public abstract void onRefundResult(Marker15 session, EmptyContent result);

    public abstract void onVoidResult(Marker15 session, TimestampedBase result);

    public abstract void onCancelResult(Marker15 session, XReport result);

    public abstract void onCashierResponse(Marker15 session, ResultAdapter response);

    public abstract void onPaymentResult(Marker15 session, FiscalReceiptRequest response);

    public abstract void onDocumentSent(Marker15 session, CorrectionRequest result);

    public void onFiscalStatus(final CashboxResponse fiscalDeviceInfo) {
    }

    /**
     * Does nothing while no callback is bound, so an error raised before bind is dropped.
     */
    public void reportError(String message, FiscalPrinterError error) {
        if (callback != null) {
            final FiscalException printEvent = new FiscalException(message, error);

            ((FiscalCallbacks) callback).onFiscalResult(printEvent, printRequest);
        }
    }

    public void reportPrintComplete(final CashboxResponse kktResponse) {
        Integer docType = null;

        if (kktResponse != null && kktResponse.getDocument() != null && kktResponse.getDocument().getFiscalDocument() != null)
            docType = kktResponse.getDocument().getFiscalDocument().getDocType();

        Converter3 baseMapper;

        if (docType == null) {
            baseMapper = new EmptyResultMapper();
        } else {
            // Types 127 and 5 share one mapper, while 3 and 2 each have their own. Any other type,
            // or a missing document (docType null above), falls back to EmptyResultMapper.
            switch (docType) {
                case 127:
                case 5:
                    baseMapper = new InformationCheckMapper2();
                    break;
                case 3:
                    baseMapper = new InformationCheckMapper();
                    break;
                case 2:
                    baseMapper = new InformationCheckDataMapper();
                    break;
                default:
                    baseMapper = new EmptyResultMapper();
                    break;
            }
        }

        // The cast expects every mapper to return InformationCheckData or null. A null result
        // leaves transactionInfo null below.
        final InformationCheckData informationCheckData = (InformationCheckData) baseMapper.convert(kktResponse);
        FiscalCallbacks fiscalCallback = (FiscalCallbacks) callback;

        OperationKind2 printResultState = fiscalCallback.getState(printRequest);

        TransactionInfo transactionInfo = null;

        if (informationCheckData != null) {
            // only these print states carry transaction details
            int ordinal = printResultState.ordinal();
            if (ordinal == 1 || ordinal == 4 || ordinal == 12 || ordinal == 15)
                transactionInfo = new InformationCheckMapper3().convert(informationCheckData);
        }

        // transactionInfo stays null unless the mapper produced data and the state ordinal was one
        // of the four listed above.
        PrintDetails details = new PrintDetails(null, transactionInfo);

        // This path always reports SUCCESSFUL; failures go through reportFiscalResult or
        // reportError instead.
        final PrintResponse printCompleteEvent = new PrintResponse(AuthResult2.SUCCESSFUL, null,
                details, PrintStage.COMPLETE_PRINTING, printResultState);

        fiscalCallback.dispatcher.onResult(printCompleteEvent);
    }

    /**
     * Picks the error in priority order. A matching attachment tag comes first, then a missing
     * fiscal document, then the numeric result code. For example, a document with a tag matching
     * ErrorCode1077Predicate reports FORMED_BUT_NOT_PRINTED whatever its result code.
     */
    public void reportFiscalResult(CashboxResponse kktResponse) {
        String description = describeError(kktResponse);

        boolean documentNotFormedByCdnOrLogicError = kktResponse.getDocument().getFiscalDocument() == null;

        FiscalPrinterError fiscalError;

        boolean fiscalDocumentFormedButNotPrinted = false;

        if (kktResponse.getDocument().getFiscalDocument() != null) {
            List<FiscalTag> tags = kktResponse.getDocument().getFiscalDocument().getAttachments();

            if (tags != null)
                fiscalDocumentFormedButNotPrinted = tags.stream()
                        .anyMatch(ErrorCode1077Predicate.INSTANCE::test);
        }

        if (fiscalDocumentFormedButNotPrinted) {
            fiscalError = FiscalPrinterError.FISCAL_RECEIPT_FORMED_BUT_NOT_PRINTED_ERROR;
        } else if (documentNotFormedByCdnOrLogicError) {
            fiscalError = FiscalPrinterError.FISCAL_DOCUMENT_NOT_FORMED;
        } else {
            int errorCode = kktResponse.getDocument().getResult();

            // first code with a matching value, NO_ERRORS when none matches
            KktErrorCode kktErrorCode = KktErrorCode.NO_ERRORS;
            // Linear scan over the enum. If no constant carries this code, the NO_ERRORS default
            // stays.
            for (KktErrorCode code : KktErrorCode.values()) {
                if (code.code == errorCode) {
                    kktErrorCode = code;
                    break;
                }
            }

            // Only the constant at ordinal 33 becomes OUT_OF_PAPER; every other constant becomes
            // UNKNOWN.
            fiscalError = kktErrorCode.ordinal() != 33 ? FiscalPrinterError.UNKNOWN : FiscalPrinterError.OUT_OF_PAPER;
        }

        final FiscalException printEvent = new FiscalException(description, fiscalError);

        ((FiscalCallbacks) callback).onFiscalResult(printEvent, printRequest);
    }

    public void bind(final Marker15 buyRequest, final FiscalOperationType printRequest,
              final SessionConfig2 listener) {
        this.callback = buyRequest;
        this.printRequest = printRequest;
        this.listener = listener;

        // Locking the shared manager serializes status requests from all handlers that use it.
        synchronized (manager) {
            manager.applySchedulers(manager.service.getCashboxStatus()).consume(new FiscalResultObserver(this), this::onFailure);
        }
    }

    /**
     * Yields text such as "description: 5", built from the message's result description and the
     * document's result code. Without a message it returns "Unknown Error".
     */
    public String describeError(CashboxResponse kktResponse) {
        if (kktResponse.getDocument().getMessage() != null)
            return  kktResponse.getDocument().getMessage().getResultDescription() + ": " + kktResponse.getDocument().getResult();
        else return "Unknown Error";
    }
}
