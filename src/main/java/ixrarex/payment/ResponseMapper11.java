/*
 * Builds BinRangeData from ConnectionParams. The device field goes through a new
 * TransactionConverter and is cast to PaymentSystem, then name and value are passed on unchanged.
 */
package ixrarex.payment;

public class ResponseMapper11 extends NullSafeConverter {
    @Override
    public Object convert(Object o) {
        ConnectionParams params = (ConnectionParams) o;
        return new BinRangeData(
                (PaymentSystem) new TransactionConverter().fromData(params.device),
                params.name,
                params.value
        );
    }
}
