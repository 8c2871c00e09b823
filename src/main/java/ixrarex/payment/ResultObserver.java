/*
 * Receives a BaseRequest result, repackages its status, message and data as an ApiResult2, and
 * hands that to the wrapped TransactionCallback2.
 */
package ixrarex.payment;

public class ResultObserver extends BaseHandlerHolder<TransactionCallback2> implements ResultEmitter<BaseRequest<ResultPayload>> {

    @Override
    public void onResult(BaseRequest<ResultPayload> result) {
        this.handler.onResult(new ApiResult2<>(result.status, result.message, result.data));
    }

    public ResultObserver(TransactionCallback2 handler) {
        super(handler);
    }
}
