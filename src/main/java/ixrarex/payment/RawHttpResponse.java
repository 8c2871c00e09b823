package ixrarex.payment;

/**
 * An HTTP response as it came from the server: its status code and message. Codes 200 to 299
 * count as success.
 */
public class RawHttpResponse {

    public final int code;

    public final String message;

    public RawHttpResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", message=" + message + '}';
    }
}
