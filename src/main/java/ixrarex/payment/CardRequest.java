/*
 * A request that carries a card PaymentConfig; the service key, name and version go to BaseRequest
 * with a null response.
 */
package ixrarex.payment;

public class CardRequest extends BaseRequest<ResponseConfig> {
    public final PaymentConfig request;

    public CardRequest(AuthResult2 serviceKey, String name, String version, PaymentConfig data) {
        super(serviceKey, name, null, version);
        this.request = data;
    }
}
