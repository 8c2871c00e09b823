/*
 * Consumer that records a non-null Operation as the target CardTransaction's lastOperation, then
 * dispatches the stored request in every case; a null result keeps the previous lastOperation.
 */
package ixrarex.payment;

public final class ResultConsumer3 implements ChainableConsumer {

    public final CardTransaction target;
    public final OperationKind2 request;

    @Override
    public void accept(Object obj) {
        Operation result = ((Operation) obj);
        if (result != null) {
            ((CardTransaction) this.target).lastOperation = result;
        }
        ((CardTransaction) this.target).dispatchEvent(this.request);
    }

    public ResultConsumer3(CardTransaction param, OperationKind2 param1) {
        this.target = param;
        this.request = param1;
    }
}
