package ixrarex.payment;

/**
 * Turns an operation's access request into the operation it is for: the key its access
 * configuration and training flag are kept under is its transaction type's code, and the request
 * goes with it.
 */
public class TransactionTypeConverter2 extends NullSafeConverter {
    @Override
    public Object convert(Object source) {
        GetOperationAccessRequest request = (GetOperationAccessRequest) source;
        String key = request.transactionType != null ? request.transactionType.code : null;
        return new OperationAccessParams(key, request);
    }
}
