package ixrarex.payment;

/**
 * Turns an ApiResult event into a TransactionResult for the module.
 */
public class ResultForwarder2 extends Adapter<ModuleContract> implements Handler2 {
    @Override
    public void onProgress(int progress) {
        // The module hears only the result.
    }

    @Override
    public void onResult(Event event) {
        // Any other Event type fails this cast with a ClassCastException.
        ApiResult result = (ApiResult) event;
        ((ModuleContract) delegate).onTransactionResult(new TransactionResult<>(result.source, result.errorCode, result.dataCode));
    }


    public ResultForwarder2(ModuleContract module) {
        super(module);
    }
}
