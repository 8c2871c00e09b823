/*
 * BaseRequest with RequestParams3 parameters. The constructor takes key before path but passes it
 * to the superclass last.
 */
package ixrarex.payment;

public class TypedRequest3 extends BaseRequest<RequestParams3> {
    public TypedRequest3(AuthResult2 authResult2, String key, String path, RequestParams3 requestParams3) {
        super(authResult2, path, requestParams3, key);
    }
}
