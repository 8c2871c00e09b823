/*
 * Unchecked error whose message is HTTP followed by the raw response's code and message.
 */
package ixrarex.payment;

import java.util.Objects;

public class HttpResponseException extends RuntimeException {

    public HttpResponseException(ApiResult<?> response) {
        super("HTTP " + Objects.requireNonNull(response, "response == null").rawResponse.code + " " + response.rawResponse.message);
    }
}
