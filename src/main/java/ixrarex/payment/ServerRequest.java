/*
 * A BaseRequest carrying a SimpleRequest2 body. The endpoint goes to the superclass after the
 * method name and body.
 */
package ixrarex.payment;

public class ServerRequest extends BaseRequest<SimpleRequest2> {

    public ServerRequest(AuthResult2 context, String endpointUrl, String methodName, SimpleRequest2 body) {
        super(context, methodName, body, endpointUrl);
    }

}
