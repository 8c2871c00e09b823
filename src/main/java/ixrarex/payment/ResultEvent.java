package ixrarex.payment;

/**
 * What a fiscal processing step reports: its result kind, the failed request (null on success),
 * the payload (null on failure), the operation it belongs to and the printing stage it reached.
 */
public class ResultEvent implements Event {
    public final AuthResult2 kind;
    public final PaymentRequest request;
    public final ResultPayload payload;
    public final OperationKind2 operation;
    public final PrintStage status;

    public ResultEvent(AuthResult2 kind, PaymentRequest request, ResultPayload payload,
                       OperationKind2 operation, PrintStage status) {
        this.kind = kind;
        this.request = request;
        this.payload = payload;
        this.operation = operation;
        this.status = status;
    }
}
