package ixrarex.payment;

/**
 * Routes the result of an operation that an external application asked for back to it, through
 * the action that started the operation.
 */
public class ProcessController {
    public final ExternalAppPaymentAction host;

    public ProcessController(ExternalAppPaymentAction host) {
        this.host = host;
    }
}
