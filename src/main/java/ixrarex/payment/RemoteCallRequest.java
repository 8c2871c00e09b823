/*
 * Request with a KeyExchangeResponse payload. The constructor moves the mac to the last argument
 * of BaseRequest.
 */
package ixrarex.payment;

public class RemoteCallRequest extends BaseRequest<KeyExchangeResponse> {
    public RemoteCallRequest(AuthResult2 _type, String __mac, String _callback, KeyExchangeResponse _payload) {
        super(_type, _callback, _payload, __mac);
    }
}
