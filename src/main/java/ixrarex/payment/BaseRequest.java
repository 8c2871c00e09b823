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
    /**
     * The server's message as a fiscal step's result reads it (FiscalResultHandler): the payload
     * of a success and the text of the failed request, as PrintResultHandler passes a printer's
     * message for both.
     */
    public final String payload;
    public final String requestData;

    public BaseRequest(AuthResult2 status, String message, T data, String code) {
        this.status = status;
        this.message = message;
        this.payload = message;
        this.requestData = message;
        this.data = data;
        this.code = code;
    }
}
