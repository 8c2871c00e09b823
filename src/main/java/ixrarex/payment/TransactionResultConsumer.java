/*
 * Consumer that casts each item to ErrorData and forwards it to the handler, which must be an
 * OperationPresenter.ErrorCallback for the cast to succeed.
 */
package ixrarex.payment;

public final class TransactionResultConsumer implements ChainableConsumer {
    public final OperationErrorListener handler;

    @Override
    public final void accept(Object obj) {
        ((OperationPresenter.ErrorCallback) this.handler).onError((ErrorData) obj);
    }

    public TransactionResultConsumer(OperationErrorListener errorListener) {
        this.handler = errorListener;
    }
}
