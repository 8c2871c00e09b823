/*
 * A request that carries an authorization status, NOT_DEFINED unless one is given, and also keeps
 * the body as a PaymentRegisterResponse when it is one.
 */
package ixrarex.payment;

public class TypedRequest extends BaseRequest<NamedContract> {

    public final AuthStatus type;
    /** The body as the payment register answer it is, or null for any other body. */
    public final PaymentRegisterResponse response;

    public TypedRequest(AuthResult2 method, String path, String headers, NamedContract body) {
        // headers is passed second and path last, which differs from the order of this
        // constructor's parameters.
        super(method, headers, body, path);
        this.type = AuthStatus.NOT_DEFINED;
        this.response = body instanceof PaymentRegisterResponse ? (PaymentRegisterResponse) body : null;
    }

    public TypedRequest(AuthResult2 method, String path, String headers, NamedContract body, AuthStatus type) {
        super(method, headers, body, path);
        this.type = type;
        this.response = body instanceof PaymentRegisterResponse ? (PaymentRegisterResponse) body : null;
    }
}
