package ixrarex.payment;

/**
 * How a print task ended: kind tells success or the failure, event the operation it printed,
 * details the result text, and request the request whose answer failed.
 */
public class TaskResult<R extends PaymentRequest, P extends ResultPayload> {
    public final AuthResult2 kind;
    public final OperationKind2 event;
    public final String details;
    public final R request;
    /** The printed result's payload (a processing step's result); null when none came. */
    public final P payload;

    public TaskResult(AuthResult2 kind, OperationKind2 event, String details, R request) {
        this(kind, request, null, event, details);
    }

    public TaskResult(AuthResult2 kind, R request, P payload, OperationKind2 event, String details) {
        this.kind = kind;
        this.event = event;
        this.details = details;
        this.request = request;
        this.payload = payload;
    }
}
