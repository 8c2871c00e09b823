package ixrarex.payment;

import java.util.Collections;
import java.util.Map;

/**
 * An HTTP response as it came from the server: its status code and message, its headers (names in
 * lower case) and its body bytes. Codes 200 to 299 count as success.
 */
public class RawHttpResponse {

    public final int code;

    public final String message;

    public final Map<String, String> headers;

    public final byte[] body;

    public RawHttpResponse(int code, String message) {
        this(code, message, Collections.<String, String>emptyMap(), new byte[0]);
    }

    public RawHttpResponse(int code, String message, Map<String, String> headers, byte[] body) {
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", message=" + message + '}';
    }
}
