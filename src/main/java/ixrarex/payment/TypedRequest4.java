/*
 * Generic request bound to a SessionBase subtype that passes all four arguments to BaseRequest.
 */
package ixrarex.payment;

public class TypedRequest4<T extends SessionBase> extends BaseRequest<T> {
    public TypedRequest4(AuthResult2 authResult, String key, T session, String eciesCryptor) {
        super(authResult, key, session, eciesCryptor);
    }
}
