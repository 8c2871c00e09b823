package ixrarex.payment;

public class TypedRequest extends BaseRequest<NamedContract> {

    public final AuthStatus type;

    public TypedRequest(AuthResult2 method, String path, String headers, NamedContract body) {
        // The superclass takes headers before body and path, unlike this constructor's parameter
        // order.
        super(method, headers, body, path);
        // Without an explicit type, the request is marked NOT_DEFINED.
        this.type = AuthStatus.NOT_DEFINED;
    }

    public TypedRequest(AuthResult2 method, String path, String headers, NamedContract body, AuthStatus type) {
        super(method, headers, body, path);
        this.type = type;
    }
}
