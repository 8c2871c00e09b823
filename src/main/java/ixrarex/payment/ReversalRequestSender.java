package ixrarex.payment;

/**
 * Sends the reversal of an operation (ReaderReversalOperation's request) through the shared
 * request manager; the answer goes to the handler given.
 */
public class ReversalRequestSender {

    public final ReversalOperationRequest request;

    public ReversalRequestSender(ReversalOperationRequest request) {
        this.request = request;
    }

    public void send(String operationId, CallbackBase handler) {
        Log2.debug("Reversal of operation %s", operationId);
        RequestManager.instance.send(new OperationReversalMessage(operationId, request), BaseResponse.class, handler);
    }
}
