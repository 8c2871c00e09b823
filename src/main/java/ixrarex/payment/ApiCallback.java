package ixrarex.payment;

/**
 * Told the outcome of an asynchronous {@link Call}: the response, whatever its HTTP status, or
 * the failure that kept one from arriving.
 */
public interface ApiCallback<T> {
    void onResponse(Call<T> call, ApiResult<T> response);

    void onFailure(Call<T> call, Throwable t);
}
