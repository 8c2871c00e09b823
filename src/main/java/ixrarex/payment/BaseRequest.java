package ixrarex.payment;

/**
 * A server call's outcome: its status, the server's message and code, and the response data
 * (null when the call failed).
 */
public class BaseRequest<T> {
    public final AuthResult2 status;
    public final String message;
    public final T data;
    public final String code;

    public BaseRequest(AuthResult2 status, String message, T data, String code) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.code = code;
    }
}
