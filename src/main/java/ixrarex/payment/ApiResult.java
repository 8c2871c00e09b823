/*
 * Couples a raw HTTP response with its optional parsed body; isSuccessful and toString both read
 * through to the raw response.
 */
package ixrarex.payment;

import javax.annotation.Nullable;

public final class ApiResult<T> {

    public final RawHttpResponse rawResponse;
    @Nullable public final T body;

    public ApiResult(RawHttpResponse rawResponse, @Nullable T body, @Nullable ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
    }

    public boolean isSuccessful() {
        return rawResponse.isSuccessful();
    }

    public static <T> ApiResult<T> success(@Nullable T body, RawHttpResponse rawResponse) {
        // success refuses a raw response that is not successful with IllegalArgumentException, so
        // a result built here starts out reporting success.
        if (!rawResponse.isSuccessful()) {
            throw new IllegalArgumentException("rawResponse must be successful response");
        }

        return new ApiResult<>(rawResponse, body, null);
    }

    @Override
    public String toString() {
        return rawResponse.toString();
    }
}
