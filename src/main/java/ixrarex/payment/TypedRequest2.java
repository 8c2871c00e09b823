/*
 * Request typed on TransactionResponse3; note that the base constructor takes the amount last,
 * after digest and callback.
 */
package ixrarex.payment;

public class TypedRequest2 extends BaseRequest<TransactionResponse3> {

    public TypedRequest2(AuthResult2 auth, String amountValue, String digest, TransactionResponse3 callback) {
        super(auth, digest, callback, amountValue);
    }
}
