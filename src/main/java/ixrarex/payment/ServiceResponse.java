/*
 * Result wrapper for a KeysResponse; the constructor passes the message second and the code last
 * to the superclass.
 */
package ixrarex.payment;

public class ServiceResponse extends BaseRequest<KeysResponse> {

    public ServiceResponse(AuthResult2 resultKind, String code, String message, KeysResponse keysResponse) {
        super(resultKind, message, keysResponse, code);
    }
}
