/*
 * Turns a fiscal processing response into one ResultEvent and passes it to the ProcessingListener
 * through onTransactionResult. Every event carries FISCAL_TRANSACTION and
 * SERVER_COMPLETE_PRINTING; only the status decides whether it holds a payload or an error.
 */
package ixrarex.payment;

public class FiscalResultHandler extends BaseHandlerHolder<ProcessingListener> implements ContentSource<BaseRequest> {
    public final ProcessingListener service;

    @Override
    public void onResponse(BaseRequest response) {
        // The cast requires a ProcessingResult; any other BaseRequest throws ClassCastException.
        BaseRequest result = (ProcessingResult) response;
        PrintStage completion = PrintStage.SERVER_COMPLETE_PRINTING;
        OperationKind2 data = OperationKind2.FISCAL_TRANSACTION;
        AuthResult2 kind = result.status;
        AuthResult2 successful = AuthResult2.SUCCESSFUL;

        ResultEvent successEvent, errorEvent;

        // Only SUCCESSFUL counts as success; any other status, null included, gives an event with
        // a PaymentRequest error tagged SEND_FISCAL_REQUEST_ERROR and a null payload.
        service.onTransactionResult(kind == successful
                ? (successEvent = new ResultEvent(kind, null, new ResultPayload(result.payload, null, null), data, completion))
                : (errorEvent = new ResultEvent(kind, new PaymentRequest(result.requestData, FiscalPrinterError2.SEND_FISCAL_REQUEST_ERROR), null, data, completion)));

    }

    public FiscalResultHandler(ProcessingListener service) {
        // The same listener goes to the base holder and to the public service field that
        // onResponse calls.
        super(service);
        this.service = service;
    }
}
