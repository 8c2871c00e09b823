package ixrarex.payment;

/**
 * A request that the card reader wants sent to the host, as the flow's callbacks dispatch it.
 */
public class HostRequestData<T> extends BaseRequest<T> {

    public HostRequestData(AuthResult2 status, String message, T data, String code) {
        super(status, message, data, code);
    }
}
