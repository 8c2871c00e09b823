package ixrarex.payment;

/**
 * The run of a service operation.
 */
public class ServiceOperationFlow extends TransactionFlow {

    public ServiceOperationFlow(ServiceOperationCallback callback, ModuleRegistry modules, DelayedCallback callbackExecutor, TransactionResponse2 response) {
        super(callback, callbackExecutor, modules, response);
    }
}
