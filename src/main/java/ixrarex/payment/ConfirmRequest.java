/*
 * BaseRequest carrying an OrderResponse; the constructor hands hostUrl to the parent last, after
 * configUid and data.
 */
package ixrarex.payment;

public class ConfirmRequest extends BaseRequest<OrderResponse> {
    public ConfirmRequest(AuthResult2 resultKind,
                          String hostUrl,
                          String configUid,
                          OrderResponse data) {
        super(resultKind, configUid, data, hostUrl);
    }
}
